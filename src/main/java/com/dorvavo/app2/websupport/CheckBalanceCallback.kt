/*
 * Forwards check-balance outcomes to the web view. It reports an in-progress notice with an empty
 * payload, success with the result serialized to JSON, or failure with the message and error code.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

class CheckBalanceCallback(private val handler : WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(result: Any?) {
        // Gson turns a null result into the text null, so the web view still receives a string.
        WebSupportCallback.callbackCheckBalanceSuccess(
            handler.webView,
            Gson().toJson(result)
        )
    }

    override fun inProgress(body: Any?) {
        WebSupportCallback.callbackCLRequestSubmitted(
            handler.webView,
            ""
        )
    }

    override fun onFailed(body: Any?, message: String, errorCode: String) {
        WebSupportCallback.callbackCheckBalanceFailed(
            handler.webView,
            message,
            errorCode
        )
    }
}
