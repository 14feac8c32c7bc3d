/*
 * Replaces the stored widget data with a fresh payload, off the main thread. doInBackground groups
 * the payload's JSON objects by clientElementId, keeping only those that pass the filter, and
 * turns each group into one WidgetData row holding the group as JSON array text. It posts that
 * list to the main looper, then deletes all widget_data rows and inserts the new ones inside one
 * enclosing transaction.
 */
package app.plotline.store;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.dispatch3.MultiTaskRunnable;
import model.WidgetConfig;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.json.JSONArray;

public final class WidgetDataSyncTask extends AsyncTask<Void, Void, Void> {
    public static final int DEFAULT_VALUE = 0;

    public final JSONArray payload;

    public WidgetDataSyncTask(JSONArray payload) {
        this.payload = payload;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        ArrayList<WidgetData> widgetData = new ArrayList<>();
        Map<String, JSONArray> widgetDataMap = new HashMap<>();

        for (int i = 0; i < payload.length(); i++) {
            try {
                // An entry that fails to parse or read is printed and skipped, and the loop goes
                // on with the next index.
                WidgetConfig widgetAttributes = new WidgetConfig(payload.getJSONObject(i));

                String clientElementId = widgetAttributes.clientElementId;
                boolean isView = widgetAttributes.viewSettings != null && widgetAttributes.viewSettings.enabled;
                // An entry is kept when its view settings are enabled, when it is marked not
                // available, or when it is not staged. Only staged, available entries without
                // enabled view settings are dropped.
                if (isView || widgetAttributes.availability.notAvailable || !widgetAttributes.staged) {
                    if(!widgetDataMap.containsKey(clientElementId)){
                        widgetDataMap.put(clientElementId, new JSONArray());
                    }
                    // Entries sharing an id land in one array. Payload ids a, a, b give two rows,
                    // with a holding a two-element array.
                    widgetDataMap.get(clientElementId).put(payload.getJSONObject(i));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        try {
            // HashMap key order is unspecified, so row order does not follow the payload.
            for (String widgetId: widgetDataMap.keySet()) {
                WidgetData widget = new WidgetData();
                widget.clientElementId = widgetId;
                widget.widgetData = widgetDataMap.get(widgetId).toString();
                widget.lastUpdated = System.currentTimeMillis();
                widgetData.add(widget);
            }
            // The post happens before any database work, so it is queued even when the writes
            // below fail.
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(widgetData, 10));
            WidgetDataDao dao = so.plotline.insights.InsightsManager.getInstance().database.widgetDataDao();
            WidgetData[] widgets = widgetData.toArray(new WidgetData[widgetData.size()]);

            // Replace all stored widget data: delete everything, then insert the new rows.
            WidgetDataDaoImpl daoImpl = (WidgetDataDaoImpl) dao;
            RoomDatabase database = daoImpl.database;
            database.assertNotSuspendingTransaction();
            // The delete and the insert commit together in one enclosing transaction. If the
            // insert fails, the previous rows are kept.
            database.beginTransaction();
            try {
                SharedSQLiteStatement deleteStatement = daoImpl.deleteStatement;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
                widgetData.size();
                androidx.activity.e0_2.Y();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // When every entry was filtered out, widgets is empty and the table is left
                    // empty after the commit.
                    daoImpl.insertionAdapter.insert(widgets);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
