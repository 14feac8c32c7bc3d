/*
 * Sends the coordinates JSON to the web view's location access callback with the fixed flags true
 * and false. The argument must be a String, or the cast throws.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.websupport.generated.WebSupportCallback

class LocationAccessCallback(private val controller: WebSupportController) : (Any?) -> Unit {
    override fun invoke(coordinatesJson: Any?) {
        val json = coordinatesJson as String
        WebSupportCallback.callBackLocationAccess(
            controller.webView,
            true,
            false,
            json
        )
    }
}
