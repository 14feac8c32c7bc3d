package events;

import android.util.Pair;

import org.json.JSONObject;

/** An event to store for a later batch: its name and its properties (empty when it has none). */
public final class TrackedEvent extends Pair<String, JSONObject> {
    public TrackedEvent(JSONObject event) {
        super(event.optString("eventName"), event.has("properties") ? event.optJSONObject("properties") : new JSONObject());
    }
}
