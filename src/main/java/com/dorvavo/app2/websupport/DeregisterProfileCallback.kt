/*
 * Relays a deregister-profile result to the web view through the change-primary-account success
 * and failure calls. Failure forwards the message and error code, and the completion result is not
 * passed on.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class DeregisterProfileCallback(val webSupportHandler: WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(result: Any?) {
        WebSupportCallback.callbackChangePrimaryAccountSuccess(
            webSupportHandler.webView
        )
    }

    override fun onFailed(body: Any?, message: String, errorCode: String) {
        WebSupportCallback.callbackChangePrimaryAccountFailed(
            webSupportHandler.webView,
            message,
            errorCode
        )
    }
}
