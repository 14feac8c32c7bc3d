/*
 * Buffers analytics events in the stored_events Room table and uploads them in batches.
 * submitEvent hands an event to a RunnableTask on the single-thread executor of the store held in
 * the manager's session field. The constructor schedules a DispatchingRunnable at a fixed delay.
 * storeEvent inserts one row. flushStoredEvents reads the oldest rows up to maxBatchSize and
 * passes them to flushBatch. flushBatch posts them and deletes exactly those rows once the upload
 * future completes without error. Rows that were not sent stay in the table for a later flush.
 */
package app.insights;

import app.geo.RunnableTask;

import android.database.Cursor;

import androidx.activity.e0_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.callbacks2.DispatchingRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import android.util.Pair;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network2.PlotlineApi;

import app.plotline.store.PendingRecord;
import app.plotline.store.StoredEventDao;
import app.plotline.store.StoredEventDaoImpl;

import dbutil.SqlPlaceholders;
import roomutil.CursorColumns;
import roomutil.DbQueries;

/**
 * Created by applyConfig only when metricEventsType is ALL or SELECTED; until then submitEvent
 * drops events.
 */
public final class EventStore {
    /**
     * The row limit bound into each flush query.
     */
    public final int maxBatchSize;
    public final ReentrantLock lock;
    public final ScheduledExecutorService scheduler;
    /**
     * A single thread, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService executor;
    public final StoredEventDao dao;

    public EventStore(int maxBatchSize, int flushIntervalSeconds) {
        this.maxBatchSize = maxBatchSize;
        this.lock = new ReentrantLock();
        this.scheduler = Executors.newScheduledThreadPool(1);
        this.executor = Executors.newSingleThreadExecutor();
        // The DAO comes from the manager's database, so that database must exist before a store is
        // built.
        this.dao = so.plotline.insights.InsightsManager.getInstance().database.storedEventDao();
        e0_2.Y();
        // The first run comes after 5 seconds, and each later run starts flushIntervalSeconds
        // after the previous one finishes. A slow upload therefore delays the next run instead of
        // overlapping it.
        this.scheduler.scheduleWithFixedDelay(new DispatchingRunnable(this, 10), 5, (long) flushIntervalSeconds, TimeUnit.SECONDS);
    }

    /**
     * Does nothing when session is null, which is the case until applyConfig has created a store.
     */
    public static void submitEvent(Pair event) {
        if (so.plotline.insights.InsightsManager.getInstance().session != null) {
            EventStore store = so.plotline.insights.InsightsManager.getInstance().session;
            store.getClass();
            RunnableTask runnableTask = new RunnableTask(store, event, 5);
            store.executor.execute(runnableTask);
        }
    }

    /**
     * Builds one JSON object per record with eventName, properties and timestamp, sends the array,
     * and blocks in join until the send callback completes the future. If join throws, the batch
     * counts as unsent and its rows are kept.
     */
    public final void flushBatch(ArrayList<PendingRecord> records) {
        JSONArray events = new JSONArray();
        ArrayList<Integer> eventIds = new ArrayList<>();
        Boolean sent = Boolean.TRUE;
        Iterator<PendingRecord> it = records.iterator();
        while (it.hasNext()) {
            PendingRecord next = it.next();
            JSONObject event = new JSONObject();
            eventIds.add(Integer.valueOf(next.seq));
            // A record whose properties are not valid JSON is logged, and its partly filled object
            // is still sent. Its id was already added to eventIds, so the row is deleted with the
            // batch.
            try {
                event.put("eventName", next.name);
                event.put("properties", new JSONObject(next.value));
                event.put("timestamp", next.time);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            events.put(event);
        }
        CompletableFuture completableFuture = new CompletableFuture();
        PlotlineApi.sendEvents(events, new FutureCompletionCallback(completableFuture));
        try {
            completableFuture.join();
        } catch (Exception e) {
            sent = Boolean.FALSE;
        }
        if (sent.booleanValue()) {
            RoomDatabase database = ((StoredEventDaoImpl) this.dao).database;
            database.assertNotSuspendingTransaction();
            // SqlPlaceholders adds placeholders for eventIds.size() values, which the loop below
            // binds from index 1 in list order.
            StringBuilder sb = new StringBuilder();
            sb.append("DELETE FROM stored_events WHERE eventId IN (");
            SqlPlaceholders.append(eventIds.size(), sb);
            sb.append(")");
            SupportSQLiteStatement compileStatement = database.compileStatement(sb.toString());
            int index = 1;
            Iterator<Integer> idIterator = eventIds.iterator();
            while (idIterator.hasNext()) {
                Integer eventId = idIterator.next();
                if (eventId == null) {
                    compileStatement.bindNull(index);
                } else {
                    compileStatement.bindLong(index, (long) eventId.intValue());
                }
                index++;
            }
            // Runs the delete in a transaction, so it is committed only when executeUpdateDelete
            // returns normally.
            database.beginTransaction();
            try {
                compileStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Inserts one row stamped with the current time. The pair's second element must be a
     * JSONObject and is stored as its string form. Runs on the calling thread inside a
     * transaction.
     */
    public final void storeEvent(Pair event) {
        PendingRecord[] pendingRecords = new PendingRecord[1];
        PendingRecord pendingRecord = new PendingRecord();
        pendingRecord.name = (String) event.first;
        pendingRecord.value = ((JSONObject) event.second).toString();
        pendingRecord.time = Long.valueOf(System.currentTimeMillis());
        pendingRecords[0] = pendingRecord;
        StoredEventDaoImpl storedEventDaoImpl = (StoredEventDaoImpl) this.dao;
        RoomDatabase database = storedEventDaoImpl.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            storedEventDaoImpl.insertionAdapter.insert(pendingRecords);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void flushStoredEvents() {
        StoredEventDaoImpl storedEventDaoImpl = (StoredEventDaoImpl) this.dao;
        storedEventDaoImpl.getClass();
        // Selects the oldest rows first. For example, with a limit of 100 and 250 stored rows, one
        // flush handles the first 100 and leaves 150 for later runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stored_events ORDER BY timestamp LIMIT ?", 1);
        query.bindLong(1, (long) this.maxBatchSize);
        RoomDatabase database = storedEventDaoImpl.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(database, query, false);
        ArrayList<PendingRecord> records;
        try {
            int idColumn = CursorColumns.getColumnIndexOrThrow(cursor, "eventId");
            int nameColumn = CursorColumns.getColumnIndexOrThrow(cursor, "eventName");
            int propertiesColumn = CursorColumns.getColumnIndexOrThrow(cursor, "eventProperties");
            int timestampColumn = CursorColumns.getColumnIndexOrThrow(cursor, "timestamp");
            records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PendingRecord pendingRecord = new PendingRecord();
                pendingRecord.seq = cursor.getInt(idColumn);
                pendingRecord.name = cursor.getString(nameColumn);
                pendingRecord.value = cursor.getString(propertiesColumn);
                // A null timestamp stays null rather than becoming 0.
                if (cursor.isNull(timestampColumn)) {
                    pendingRecord.time = null;
                } else {
                    pendingRecord.time = Long.valueOf(cursor.getLong(timestampColumn));
                }
                records.add(pendingRecord);
            }
        } finally {
            // The cursor and the query are released even when a column lookup throws.
            cursor.close();
            query.release();
        }
        // An empty table sends nothing.
        if (records.isEmpty()) {
            return;
        }
        records.size();
        e0_2.Y();
        try {
            // Send and delete errors are logged here, so they do not propagate to the caller.
            flushBatch(records);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
