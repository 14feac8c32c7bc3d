/*
 * Forwards collect-authorisation outcomes to the web view. Unlike the other plugin callbacks here,
 * it passes the request body along on failure and while in progress.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

class CollectAuthCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(result: Any?) {
        WebSupportCallback.callbackCollectAuthSuccess(
            handler.webView,
            Gson().toJson(result)
        )
    }

    override fun onFailed(body: Any?, message: String, errorCode: String) {
        WebSupportCallback.callbackCollectAuthFailed(
            handler.webView,
            body as? String ?: "",
            message,
            errorCode
        )
    }

    override fun inProgress(body: Any?) {
        WebSupportCallback.callbackCLRequestSubmitted(
            handler.webView,
            body as? String ?: ""
        )
    }
}
