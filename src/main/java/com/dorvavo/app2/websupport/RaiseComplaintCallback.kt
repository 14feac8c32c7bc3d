/*
 * Forwards the complaint outcome to the page: completion data as Gson JSON on success, and error
 * text and code on failure.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

internal class RaiseComplaintCallback constructor(
    private val handler: WebSupportHandler
) : TPAPWebCallback {
    override fun onComplete(data: Any?) {
        WebSupportCallback.callbackRaiseComplaintSuccess(handler.webView, Gson().toJson(data))
    }

    override fun onFailed(data: Any?, error: String, errorCode: String) {
        WebSupportCallback.callbackRaiseComplaintFailed(handler.webView, error, errorCode)
    }
}
