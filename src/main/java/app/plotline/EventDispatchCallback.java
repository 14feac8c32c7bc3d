/*
 * Callback that takes a list of events and, when it is not empty, passes it to
 * PlotlineTracker.sendToNetwork along with the stored event name, key set and properties. Any
 * exception from the send is printed, not thrown.
 */
package app.plotline;

import android.content.Context;

import androidx.activity.e0_2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import app.plotline.store.EventsCallback;

public final class EventDispatchCallback implements EventsCallback {
    public final String eventName;
    public final Set keys;
    public final JSONObject properties;
    public final Context context;

    public EventDispatchCallback(String eventName, HashSet keys, JSONObject properties) {
        this.eventName = eventName;
        this.keys = keys;
        this.properties = properties;
        this.context = null;
    }

    @Override
    public final void onEvents(List events, List storyIds) {
        final String eventName = this.eventName;
        final Set keys = this.keys;
        final JSONObject properties = this.properties;
        final Context context = this.context;

        // An empty list returns before any work, so sendToNetwork is never called from here with
        // nothing to send.
        if (events.size() == 0) return;

        try {
            e0_2.Y();

            PlotlineTracker.sendToNetwork(events, eventName, keys, properties, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
