/*
 * Sits in a chain of JSON array listeners. Each onData call first scans the shared InsightsManager
 * cache for entries keyed to the current screen, then hands the same array, unchanged, to the next
 * listener. Any exception raised during the scan is printed and does not stop the forwarding.
 */
package app.video;

import android.app.Activity;
import android.util.Pair;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.plotline.ShareImageCallback;

public final class FlowEventTracker implements JsonArrayListener {

    public final Activity activity;
    /**
     * Next stage of the chain; the constructor takes a ShareImageCallback, which therefore has to
     * implement JsonArrayListener.
     */
    public final JsonArrayListener next;

    public FlowEventTracker(Activity activity, ShareImageCallback next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public final void onData(JSONArray filteredData) {
        Activity activity = this.activity;

        try {
            HashMap cache = so.plotline.insights.InsightsManager.getInstance().cache;

            // Keys are pairs. first is matched against currentScreen, and second is used as the client
            // element id.
            for (Pair flowKey : (Set<Pair>) cache.keySet()) {
                Object cachedElement = cache.get(flowKey);

                // An entry qualifies only when it has a value, its key's screen matches
                // currentScreen and DimenUtils reports the screen as ready for this activity.
                if (cachedElement != null && ((String) flowKey.first).equals(so.plotline.insights.InsightsManager.getInstance().currentScreen) && DimenUtils.isScreenReady(activity, null, null)) {
                    JSONObject meta = new JSONObject();
                    meta.put("clientElementId", flowKey.second);
                    meta.put("clientFragmentId", null);
                    // isWidget is true when the element id is among the ids already in seenIds.
                    meta.put("isWidget", so.plotline.insights.InsightsManager.getInstance().seenIds.contains(flowKey.second));
                    new JSONObject();
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try block, so the next listener gets the data whether or not the scan
        // threw.
        this.next.onData(filteredData);
    }
}
