/*
 * Tells the page that a recent-transaction timestamp request finished; the success callback
 * carries no data.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class RecentTransactionTimestampCallback(private val handler: WebSupportHandler) :
  TPAPWebCallback {
  override fun onComplete(o: Any?) {
    WebSupportCallback.callbackRecentTransactionTimestampSuccess(handler.webView)
  }

  override fun onFailed(o: Any?, error: String, errorCode: String) {
    // Only the error text reaches the page; errorCode and o are dropped.
    WebSupportCallback.callbackRecentTransactionTimestampError(handler.webView, error)
  }
}
