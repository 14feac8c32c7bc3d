/*
 * Asks the page in the shared WebView for the rounded viewport position of one element and reports
 * it to window.Plotline.viewPosition with callbackId. An empty string is reported when the page
 * hostname differs from fragmentId, or when the element is missing or hidden by the same rules
 * AllElementsScript uses.
 */
package app.fonts;

import org.json.JSONObject;

public final class ViewPositionScript implements Runnable {

    /**
     * Compared with the page hostname, which matches the clientFragmentId that AllElementsScript
     * reports.
     */
    public final String fragmentId;
    /**
     * elementId is quoted as a JSON string before insertion; callbackId is inserted raw.
     */
    public final String elementId, callbackId;

    public ViewPositionScript(String fragmentId, String elementId, String callbackId) {
        this.fragmentId = fragmentId;
        this.elementId = elementId;
        this.callbackId = callbackId;
    }

    @Override public final void run() {

        String script = "javascript:(function() { " +
                "var url = new URL(window.location.href);" +
                "var hostname = url.hostname;" +
                "function isHidden(el) {" +
                "var rect = el.getBoundingClientRect(); " +
                "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || " +
                "rect.top < 0 || rect.left < 0 || " +
                "rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || " +
                "rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                "};" +
                "if (hostname !== " + JSONObject.quote(fragmentId) + ") {" +
                "window.Plotline.viewPosition(" + callbackId + ", ''); " +
                "return;" +
                "}" +
                "var element = document.getElementById(" + JSONObject.quote(elementId) + ");" +
                "if (!element || isHidden(element)) {" +
                "window.Plotline.viewPosition(" + callbackId + ", ''); " +
                "return;" +
                "}" +
                "var rect = element.getBoundingClientRect();" +
                "var position = {" +
                "        'x': Math.round(rect.left)," +
                "        'y': Math.round(rect.top)," +
                "        'width': Math.round(rect.width)," +
                "        'height': Math.round(rect.height)," +
                "};" +
                "window.Plotline.viewPosition(" + callbackId + ", JSON.stringify(position));" +
                "})()";
        // The reply arrives asynchronously through the page's bridge.
        ScriptBridge.getInstance().webView.loadUrl(script);
    }
}
