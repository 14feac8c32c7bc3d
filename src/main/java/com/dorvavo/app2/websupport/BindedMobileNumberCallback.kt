/*
 * Forwards a bound-mobile-number lookup's result, or its error text and code, to the web view
 * through WebSupportCallback.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class BindedMobileNumberCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
  override fun onComplete(o: Any?) {
    // A null or non-String result reaches the page as an empty string.
    WebSupportCallback.callbackGetBindedMobileSuccess(handler.webView, o as? String? ?: "")
  }

  override fun onFailed(o: Any?, error: String, errorCode: String) {
    WebSupportCallback.callbackGetBindedMobileFailed(handler.webView, error, errorCode)
  }
}
