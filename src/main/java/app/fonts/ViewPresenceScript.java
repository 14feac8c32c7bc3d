/*
 * Checks which of several saved element descriptors are present on the current page and reports
 * the subset to window.Plotline.areViewsPresentJS with callbackId. Each descriptor must carry
 * clientFragmentId and clientElementId, the shape that AllElementsScript produces.
 */
package app.fonts;

import org.json.JSONArray;

public final class ViewPresenceScript implements Runnable {

    /**
     * Embedded as a JavaScript array literal through toString, so each entry reaches the script
     * unchanged.
     */
    public final JSONArray searchObjects;
    public final String callbackId;

    public ViewPresenceScript(String callbackId, JSONArray searchObjects) {
        this.searchObjects = searchObjects;
        this.callbackId = callbackId;
    }

    @Override public final void run() {

        String script = "javascript:(function() { " +
                "function isHidden(el) {" +
                "var rect = el.getBoundingClientRect(); " +
                "return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || " +
                "rect.top < 0 || rect.left < 0 || " +
                "rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || " +
                "rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                "};" +
                "var url = new URL(window.location.href);" +
                "var hostname = url.hostname;" +
                "var elementSearchObjects = " + searchObjects.toString() + ";" +
                "var elementSearchObjectsPresent = [];" +
                "for (let i = 0; i < elementSearchObjects.length; i++) {" +
                "   var searchObj = elementSearchObjects[i];" +
                "   if (searchObj.clientFragmentId !== hostname) continue;" +
                "   var element = document.getElementById(searchObj.clientElementId);" +
                "   if (!element || isHidden(element)) continue;" +
                "       elementSearchObjectsPresent.push(searchObj);" +
                "} " +
                "window.Plotline.areViewsPresentJS(" + callbackId +
                ", JSON.stringify(elementSearchObjectsPresent));" +
                "})()";

        // Runs the script in the page that is loaded in the WebView.
        ScriptBridge.getInstance().webView.loadUrl(script);
    }
}
