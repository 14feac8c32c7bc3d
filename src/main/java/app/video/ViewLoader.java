/*
 * Finds where a named view sits on screen and reports it to a RectListener. A native view found in
 * the activity is handled by a runnable posted to that view. Otherwise the position is requested
 * through the web view script bridge when that bridge is active.
 */
package app.video;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import java.util.Random;

import app.fonts.ScriptBridge;
import app.fonts.ViewPositionScript;

public final class ViewLoader {

    public final void loadView(Activity activity, String viewName, String callerHash, RectListener callback) {
        View view = so.plotline.insights.CampaignLauncher.findScreenView(activity, viewName, callerHash);
        if (view == null) {
            if (ScriptBridge.isActive()) {
                androidx.activity.e0_2.Y();
                RectCallback rectCallback = new RectCallback(callback);
                // Random id from 0 to 9999999 that keys the callback in the bridge's map and is
                // passed to the script along with the view name and hash.
                String requestId = String.valueOf((new Random()).nextInt(10000000));
                // Sent only while at most ten callbacks are pending; otherwise nothing is
                // registered and the listener is not called.
                if (ScriptBridge.getInstance().callbacks.size() <= 10) {
                    ScriptBridge.getInstance().callbacks.put(requestId, rectCallback);
                    ScriptBridge.getInstance().webView.post(new ViewPositionScript(viewName, callerHash, requestId));
                }
            } else {
                Pair<String, String> key = new Pair<String, String>(
                        so.plotline.insights.InsightsManager.getInstance().currentScreen, callerHash);

                if (so.plotline.insights.InsightsManager.getInstance().cache.containsKey(key)) {
                    throw null;
                }
                // Reached when the bridge is inactive and the cache has no entry for this screen
                // and hash.
                callback.onResult(null);
            }

        } else {
            // Posted to the view's queue, so it runs after the current UI work.
            view.post(new app.dispatch2.DispatchRunnable(view, callback, 8));
        }
    }
}
