/*
 * Records one occurrence of each name in eventNames in the events table, in the background. A name
 * with no row gets a new row with count 1 and a single timestamp. An existing row gets the current
 * time appended to its timestamps, kept to the last ten, and a count capped at 50. The properties
 * object is stored only on the row whose name equals eventName; the caller sets the three public
 * fields before execute, and any exception stops the loop while rows already written stay in
 * place.
 */
package app.plotline.store;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.InsightsManager;
import so.plotline.insights.Database.UserDatabase;

public final class UserEventSyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * Must be set before execute; names are processed in the set's iteration order.
     */
    public Set<String> eventNames;
    public String eventName;
    /**
     * Stored only for the row named eventName; null keeps an existing row's stored properties.
     */
    public JSONObject properties;

    @Override
    public final Void doInBackground(Void... voids) {
        final UserDatabase database = InsightsManager.getInstance().database;
        // Without an initialised database the task does nothing.
        if (database != null) {
            try {
                final EventDao eventDao = database.eventDao();
                for (String name : eventNames) {
                    EventDaoImpl eventDaoImpl = (EventDaoImpl) eventDao;
                    EventEntity event = eventDaoImpl.getEventByName(name);
                    JSONObject properties =  this.properties;
                    String eventName = this.eventName;
                    if (event == null) {
                        // Create a new event.
                        event = new EventEntity();
                        event.eventName = name;
                        event.count = 1;
                        event.firstUsed = System.currentTimeMillis();
                        event.lastUsed = System.currentTimeMillis();
                        // The timestamps column holds a JSON array; a new row starts with lastUsed
                        // alone.
                        ArrayList<Long> timestamps = new ArrayList<>(Collections.singletonList(event.lastUsed));
                        event.timestamps = AppUtils.gson.toJson(timestamps);
                        if (name.equals(eventName) && properties != null) {
                            event.properties = properties.toString();
                        }

                        EventEntity[] events = new EventEntity[] {event};
                        RoomDatabase db = eventDaoImpl.__db;
                        db.assertNotSuspendingTransaction();
                        // Each new row is inserted in its own transaction, so rows written before
                        // a later failure stay committed.
                        db.beginTransaction();
                        try {
                            eventDaoImpl.__insertionAdapterOfEventEntity.insert(events);
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } else {
                        // Update the count and timestamp.
                        long timestamp = System.currentTimeMillis();
                        // A NULL timestamps column is treated as an empty list before parsing.
                        if (event.timestamps == null) {
                            event.timestamps = "[]";
                        }
                        androidx.activity.e0_2.Y();
                        List<Long> timestamps = AppUtils.gson.fromJson(event.timestamps, AppUtils.listType);

                        // Add this timestamp and keep only the last 10.
                        timestamps.add(timestamp);
                        // One timestamp is added per run, so a stored list of 10 grows to 11 and
                        // dropping index 0 removes the oldest, leaving 10.
                        if (timestamps.size() > 10) {
                            timestamps.remove(0);
                        }

                        // Cap the incremented count at 50.
                        int newCount = event.count + 1;
                        // Example: a stored count of 12 becomes 13, while 50 becomes 51 and is
                        // clamped back to 50.
                        if (newCount > 50) {
                            newCount = 50;
                        }
                        // Properties are replaced only for the matching name with a non-null
                        // object; otherwise the stored value is written back.
                        String newProperties = event.properties;
                        if (name.equals(eventName) && properties != null) {
                            newProperties = properties.toString();
                        }

                        // first_used is not part of the update, so it keeps the time of the first
                        // occurrence.
                        eventDaoImpl.updateEvent(event.eventName, newCount, timestamp, AppUtils.gson.toJson(timestamps), newProperties);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
