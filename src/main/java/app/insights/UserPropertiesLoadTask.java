/*
 * Loads user data from the InsightsManager database off the main thread and delivers it to a
 * callback on the main thread. doInBackground fills userEvents with attribute rows matching
 * userIds. It fills userProperties with one string map per event name, taken from stored events
 * whose names are the keys of identifierKeys; the key sets stored as values are not read. Each
 * query fails independently: its exception is printed and whatever was gathered is still
 * delivered.
 */
package app.insights;

import android.os.AsyncTask;

import androidx.activity.e0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.InsightsManager;
import so.plotline.insights.Database.UserDatabase;

import app.plotline.store.AttributeDaoImpl;
import app.plotline.store.EventEntity;
import app.plotline.store.EventDaoImpl;

public final class UserPropertiesLoadTask extends AsyncTask<Void, Void, Void> {
    public final List<String> userIds;
    public final HashMap<String, Set<String>> identifierKeys;
    /**
     * Starts empty and is replaced by the query result, so the callback gets an empty list when
     * userIds is null or empty or the query throws.
     */
    public ArrayList userEvents = new ArrayList<>();
    public final HashMap<String, HashMap<String, String>> userProperties = new HashMap<>();
    public final ResultCallback callback;

    public UserPropertiesLoadTask(List<String> userIds, HashMap<String, Set<String>> identifierKeys, ResultCallback callback) {
        this.userIds = userIds;
        this.identifierKeys = identifierKeys;
        this.callback = callback;
    }

    public interface ResultCallback {
        void onResult(ArrayList userEvents,
                      HashMap userProperties);
    }

    @Override
    public final Void doInBackground(Void... parameters) {
        UserDatabase _db = InsightsManager.getInstance().database;
        // Skipped for a null or empty id list.
        if (userIds != null && userIds.size() > 0) {
            try {
                userEvents = ((AttributeDaoImpl) _db.attributeDao()).findByAttributeNames(userIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (identifierKeys != null) {
            try {
                List<EventEntity> records =
                        ((EventDaoImpl) _db.eventDao()).getEventsByNames(new ArrayList<>(identifierKeys.keySet()));
                for (EventEntity log : records) {
                    // A fresh map per record, so a later record with the same eventName
                    // replaces the earlier one's properties.
                    userProperties.put(log.eventName, new HashMap<>());
                    // Each record's properties must be a JSON object; every value is read back as
                    // a string.
                    JSONObject obj = new JSONObject(log.properties);
                    Iterator<String> iter = obj.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        String val = obj.getString(key);
                        userProperties.get(log.eventName).put(key, val);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        userEvents.size();
        e0_2.Y();
        userProperties.size();
        e0_2.Y();
        // With no callback the loaded results are discarded.
        if (callback != null) {
            callback.onResult(userEvents, userProperties);
        }
    }
}
