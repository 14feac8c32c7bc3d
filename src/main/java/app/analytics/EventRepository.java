/*
 * Reads stored crash reports and user events back from the SQLite helper, one row per result,
 * matched on the _id column and ordered oldest first. Each query method opens a readable database,
 * maps each cursor row into a payload or DbEvent, and closes the cursor in a finally block. The
 * executor given to the constructor is used by Analytics to queue the tasks that write reports.
 */
package app.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.crashreport.model.ErrorEventPayload;
import eventdb.DbEvent;
import eventdb.EventDbHelper;
import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class EventRepository {
    public final EventDbHelper database;
    public final ExecutorService executor;

    public EventRepository(EventDbHelper database, ExecutorService executor) {
        this.database = database;
        this.executor = executor;
    }

    /**
     * The result is empty when no row has that _id, and rows come back in ascending timestamp
     * order.
     */
    public final ArrayList<ErrorEventPayload> getUserExceptions(final String reportId) {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.query("USER_EXCEPTION", null, "_id = ?", new String[]{reportId}, null, null, "timestamp ASC");
        ArrayList<ErrorEventPayload> list = new ArrayList<>();
        try {
            // If a column is missing, getColumnIndexOrThrow throws IllegalArgumentException, and
            // the rows already read are still returned.
            while (cursor.moveToNext()) {
                ErrorEventPayload error = new ErrorEventPayload(
                        cursor.getString(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exception_values")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exception_level")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exception_culprit")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
                );
                list.add(error);
            }
        } catch (IllegalArgumentException e) {
            // Nothing is logged here; only the logger and the message are looked up.
            ErrorLogger.getInstance();
            e.getMessage();
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws.
            cursor.close();
        }

        return list;
    }

    /**
     * The list is returned raw but holds only DbEvent objects, so callers cast each element.
     */
    public final ArrayList getUserEvents(final String orderId) {
        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.query("USER_EVENT", null, "_id = ?", new String[]{orderId}, null, null, "timestamp ASC");
        ArrayList<DbEvent> list = new ArrayList();
        try {
            // The same partial-result rule applies here: a missing column stops the loop and keeps
            // the events already added.
            while (cursor.moveToNext()) {
                list.add(new DbEvent(
                        cursor.getString(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("network_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("free_ram")),
                        cursor.getString(cursor.getColumnIndexOrThrow("extra_params")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
                ));
            }
        } catch (IllegalArgumentException e) {
            // Nothing is logged here; only the logger and the message are looked up.
            ErrorLogger.getInstance();
            e.getMessage();
        } finally {
            cursor.close();
        }
        return list;
    }

}
