/*
 * Builds a JavaScript snippet that reports every visible page element that has an id, sending the
 * list to window.Plotline.allElements together with callbackId. run() hands the script to the
 * WebView held by ScriptBridge, so the answer arrives later through the page's bridge and is not
 * returned here.
 */
package app.fonts;

public final class AllElementsScript implements Runnable {

    /**
     * Inserted into the script unquoted, so it must already be a valid JavaScript expression such
     * as a number.
     */
    public final String callbackId;

    public AllElementsScript(String callbackId) {
        this.callbackId = callbackId;
    }

    @Override public final void run() {

        // isHidden drops elements with no offsetParent, a zero width or height, an empty id, or an
        // edge more than one pixel outside the viewport. In a 400 px wide viewport, a right edge
        // of 401 passes and 401.5 is hidden. Coordinates are rounded viewport values, and
        // clientFragmentId carries the page hostname.
        String script = "javascript:(function() { " +
                "var url = new URL(window.location.href);" +
                "var hostname = url.hostname;" +
                "var elements = document.getElementsByTagName('*');" +
                "function isHidden(el) {" +
                "var rect = el.getBoundingClientRect(); " +
                "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || " +
                "rect.top < 0 || rect.left < 0 || " +
                "rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || " +
                "rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                "};" +
                "var elementsArray = [];" +
                "for (var i = 0; i < elements.length; i++) {" +
                "var element = elements[i];" +
                "var rect = element.getBoundingClientRect();" +
                "var elementObject = {" +
                "    'clientFragmentId':  hostname," +
                "    'clientElementId': element.id," +
                "    'position': {" +
                "        'x': Math.round(rect.left)," +
                "        'y': Math.round(rect.top)," +
                "        'width': Math.round(rect.width)," +
                "        'height': Math.round(rect.height)," +
                "     }" +
                "};" +
                "if (!isHidden(element)) elementsArray.push(elementObject);" +
                "}" +
                "window.Plotline.allElements(" + callbackId +
                ", JSON.stringify(elementsArray));" +
                "})()";

        // loadUrl with a javascript: URL runs the script in the page that is already loaded.
        ScriptBridge.getInstance().webView.loadUrl(script);
    }
}
