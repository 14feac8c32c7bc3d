/*
 * Bridge callback that turns an element rect, reported relative to the shared web view, into an
 * ElementBounds offset by the web view's own position and passes it to a RectListener.
 * Element-list and JSON results are ignored.
 */
package app.video;

import android.graphics.RectF;

import java.util.ArrayList;

import org.json.JSONArray;

import app.fonts.ScriptBridge;
import geometry.ElementBounds;

public final class RectCallback implements ScriptBridge.Callback {

    public final RectListener listener;

    public RectCallback(RectListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onElements(ArrayList result) {
    }

    @Override
    public final void onJson(JSONArray json) {
    }

    @Override
    public final void onRect(RectF rect) {
        RectListener cb = this.listener;

        // A null rect means no element was found and is passed on as null.
        if (rect == null) {
            cb.onResult(null);
        } else {
            // Only the left and top of the offset are added, e.g. rect (10, 20, 110, 70) with the
            // web view at (0, 200) becomes (10, 220, 110, 270).
            RectF offset = DimenUtils.getViewRect(ScriptBridge.getInstance().webView);
            RectF adjusted = new RectF(
                    rect.left + offset.left,
                    rect.top + offset.top,
                    rect.right + offset.left,
                    rect.bottom + offset.top
            );
            // The same rect fills both bounds arguments.
            cb.onResult(new ElementBounds(adjusted, adjusted));
        }
    }
}
