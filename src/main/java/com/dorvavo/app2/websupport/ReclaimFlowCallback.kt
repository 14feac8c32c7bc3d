/*
 * Maps reclaim flow events to page callbacks. Success carries no data, failure passes the error
 * and code, and progress reports a submitted request with an empty payload.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class ReclaimFlowCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
    override fun onComplete(data: Any?) {
        WebSupportCallback.callbackReclaimSuccess(handler.webView)
    }

    override fun onFailed(data: Any?, error: String, errorCode: String) {
        WebSupportCallback.callbackReclaimFailed(handler.webView, error, errorCode)
    }

    override fun inProgress(data: Any?) {
        WebSupportCallback.callbackCLRequestSubmitted(handler.webView, "")
    }
}
