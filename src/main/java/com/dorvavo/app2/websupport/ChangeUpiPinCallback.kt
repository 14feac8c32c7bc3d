/*
 * Relays a UPI PIN change to the web view in three stages: an in-progress notice with an empty
 * payload, then success, or failure with the message and error code.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class ChangeUpiPinCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(result: Any?) {
        WebSupportCallback.callbackChangePinSuccess(handler.webView)
    }

    /**
     * The body is ignored, and the web view gets an empty string.
     */
    override fun inProgress(body: Any?) {
        WebSupportCallback.callbackCLRequestSubmitted(
            handler.webView,
            ""
        )
    }

    override fun onFailed(body: Any?, message: String, errorCode: String) {
        WebSupportCallback.callbackChangePinFailed(
            handler.webView, message,
            errorCode
        )
    }
}
