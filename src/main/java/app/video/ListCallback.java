/*
 * Bridge callback that handles only element lists. Each result is appended to the list supplied at
 * construction, and the whole accumulated list is passed to the callback. JSON and rect results
 * are ignored.
 */
package app.video;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.fonts.ScriptBridge;

public final class ListCallback implements ScriptBridge.Callback {

    public final List items;
    public final FlowTargetsCallback callback;

    public ListCallback(ArrayList items, FlowTargetsCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onElements(ArrayList result) {
        result.size();
        androidx.activity.e0_2.Y();
        List collected = this.items;
        // The caller's list is changed in place, so entries from earlier calls stay in it and the
        // callback receives them again.
        collected.addAll(result);
        this.callback.onResult(collected);
    }

    @Override
    public final void onJson(JSONArray json) {
    }

    @Override
    public final void onRect(RectF rect) {
    }
}
