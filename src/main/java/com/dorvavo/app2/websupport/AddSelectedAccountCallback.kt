/*
 * Relays the outcome of an add-account request to the web view. Completion always reports success
 * with a fixed true flag, and failure forwards the message and error code unchanged.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

class AddSelectedAccountCallback(val webSupportHandler: WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(result: Any?) {
        Gson().toJson(result)
        WebSupportCallback.onAccountAddedSuccessfully(
            webSupportHandler.webView,
            true
        )
    }

    override fun onFailed(body: Any?, message: String, errorCode: String) {
        WebSupportCallback.onAccountAddFailed(
            webSupportHandler.webView,
            message,
            errorCode
        )
    }
}
