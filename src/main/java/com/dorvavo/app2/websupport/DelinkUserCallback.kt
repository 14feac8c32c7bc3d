/*
 * Relays a delink-user result to the web view. Completion sends a plain success call without the
 * result, and failure forwards the message and error code.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class DelinkUserCallback(val webSupportHandler: WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(result: Any?) {
        WebSupportCallback.callbackDelinkUserSuccess(
            webSupportHandler.webView
        )
    }

    override fun onFailed(body: Any?, message: String, errorCode: String) {
        WebSupportCallback.callbackDelinkUserFailed(
            webSupportHandler.webView,
            message,
            errorCode
        )
    }
}
