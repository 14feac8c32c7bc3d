/*
 * Relays the outcome of a transaction search to the web view as either result data or an error.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class SearchTransactionsCallback(
    private val handler: WebSupportHandler
) : TPAPWebCallback {
    override fun onComplete(data: Any?) {
        // Null or non-string data is sent as an empty string instead of failing the cast.
        WebSupportCallback.callbackSearchTransactionsData(handler.webView, data as? String ?: "")
    }

    override fun onFailed(data: Any?, error: String, errorCode: String) {
        // Only the error text is passed on; the error code and data are dropped.
        WebSupportCallback.callbackSearchTransactionsError(handler.webView, error)
    }
}
