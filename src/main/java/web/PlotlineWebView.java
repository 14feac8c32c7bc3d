package web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** A campaign's web content, shown for the activity it is built for. */
public final class PlotlineWebView extends WebView {
    public Activity activity;

    public PlotlineWebView(Context context) {
        super(context);
    }

    /** The page's browser chrome: the platform's own dialogs, titles and progress. */
    public final class ChromeClient extends WebChromeClient {
    }

    /** The page's "Plotline" interface: a tap on the page runs a button action. */
    public static final class JsBridge {
        public JsActionHandler handler;

        @JavascriptInterface
        public void handleAction(String type, String value, String target, String data) {
            if (handler != null) handler.handleAction(type, value, target, data);
        }
    }
}
