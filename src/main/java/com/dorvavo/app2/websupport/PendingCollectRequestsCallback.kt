/*
 * Sends pending collect requests from the plugin to the page as Gson JSON, or forwards the error
 * text and code on failure.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

internal class PendingCollectRequestsCallback(private val handler: WebSupportHandler) :
  TPAPWebCallback {
  override fun onComplete(o: Any?) {
    // A null result sends nothing, so the page gets neither success nor failure.
    o?.let {
      WebSupportCallback.callbackGetPendingCollectAPISuccess(
        handler.webView,
        Gson().toJson(it)
      )
    }
  }

  override fun onFailed(o: Any?, error: String, errorCode: String) {
    WebSupportCallback.callbackGetPendingCollectAPIFailed(handler.webView, error, errorCode)
  }
}
