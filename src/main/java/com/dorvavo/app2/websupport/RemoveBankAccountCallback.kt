/*
 * Relays the outcome of a bank account removal to the web view. Completion sends success and
 * ignores the data, while failure passes on both the error text and the error code.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class RemoveBankAccountCallback(
    private val handler: WebSupportHandler
) : TPAPWebCallback {
    override fun onComplete(data: Any?) {
        WebSupportCallback.callbackRemoveAccountSuccess(handler.webView)
    }

    override fun onFailed(data: Any?, error: String, errorCode: String) {
        WebSupportCallback.callbackRemoveAccountFailed(handler.webView, error, errorCode)
    }
}
