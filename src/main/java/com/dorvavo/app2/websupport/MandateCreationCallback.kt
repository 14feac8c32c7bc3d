/*
 * Relays a mandate request's outcomes to the page: completion data as Gson JSON, failure with its
 * error text and code, and progress as a request-submitted callback.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

internal class MandateCreationCallback constructor(
    private val handler: WebSupportHandler
) : TPAPWebCallback {
    override fun onComplete(data: Any?) {
        WebSupportCallback.callbackMandateSuccess(handler.webView, Gson().toJson(data))
    }

    override fun onFailed(data: Any?, error: String, errorCode: String) {
        WebSupportCallback.callbackMandateFailed(handler.webView, error, errorCode)
    }

    override fun inProgress(data: Any?) {
        // Progress data that is not a String is sent as an empty string.
        WebSupportCallback.callbackCLRequestSubmitted(handler.webView, data as? String ?: "")
    }
}
