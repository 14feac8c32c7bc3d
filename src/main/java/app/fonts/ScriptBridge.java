package app.fonts;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.video.FlowTarget;

/**
 * The web view registered with Plotline (by the web screen) and its "Plotline" JS interface: the
 * page scripts answer through it, and each answer goes to the callback waiting under its id.
 */
public final class ScriptBridge {
    public static ScriptBridge instance;

    public WebView webView;
    public String screenName;
    public boolean active;
    public final HashMap<String, Callback> callbacks = new HashMap<>();

    public interface Callback {
        void onElements(ArrayList result);
        void onJson(JSONArray json);
        void onRect(RectF rect);
    }

    public static ScriptBridge getInstance() {
        if (instance == null) instance = new ScriptBridge();
        return instance;
    }

    /** True while a registered web view is on screen. */
    public static boolean isActive() {
        ScriptBridge bridge = getInstance();
        return bridge.active && bridge.webView != null && bridge.webView.isAttachedToWindow();
    }

    public JsInterface jsInterface() {
        return new JsInterface();
    }

    public final class JsInterface {
        // The page answers on the JS bridge thread; the callbacks run on the main thread.
        private final Handler main = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void allElements(String callbackId, String json) {
            Callback cb = callbacks.remove(callbackId);
            if (cb == null) return;
            try {
                JSONArray elements = new JSONArray(json);
                main.post(() -> cb.onJson(elements));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void viewPosition(String callbackId, String json) {
            Callback cb = callbacks.remove(callbackId);
            if (cb == null) return;
            RectF rect = null;
            try {
                // The page reports CSS pixels; the view works in device pixels.
                JSONObject p = new JSONObject(json);
                float d = webView.getResources().getDisplayMetrics().density;
                float x = p.getInt("x") * d, y = p.getInt("y") * d;
                rect = new RectF(x, y, x + p.getInt("width") * d, y + p.getInt("height") * d);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RectF result = rect;
            main.post(() -> cb.onRect(result));
        }

        @JavascriptInterface
        public void areViewsPresentJS(String callbackId, String json) {
            Callback cb = callbacks.remove(callbackId);
            if (cb == null) return;
            ArrayList<FlowTarget> found = new ArrayList<>();
            try {
                JSONArray present = new JSONArray(json);
                for (int i = 0; i < present.length(); i++) found.add(new FlowTarget(present.getJSONObject(i)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            main.post(() -> cb.onElements(found));
        }
    }
}
