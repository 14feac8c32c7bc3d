package app.insights;

import android.graphics.RectF;

import java.util.ArrayList;

import org.json.JSONArray;

import app.fonts.ScriptBridge;
import app.video.JsonArrayListener;

/** Adds the web page's elements, when the bridge answers, to the native ones and passes all on. */
public final class ElementsRequest implements ScriptBridge.Callback {
    public final JSONArray elements;
    public final JsonArrayListener next;

    public ElementsRequest(JSONArray elements, JsonArrayListener next) {
        this.elements = elements;
        this.next = next;
    }

    @Override
    public final void onElements(ArrayList result) {
    }

    @Override
    public final void onJson(JSONArray json) {
        for (int i = 0; json != null && i < json.length(); i++) elements.put(json.opt(i));
        next.onData(elements);
    }

    @Override
    public final void onRect(RectF rect) {
    }
}
