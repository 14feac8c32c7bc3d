/*
 * Maps the three stages of a forget-UPI-PIN plugin request to page callbacks: submitted while in
 * progress, then success, or failure with error text and code.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class ForgetUpiPinCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
  override fun onComplete(o: Any?) {
    WebSupportCallback.callbackForgetPinSuccess(handler.webView)
  }

  override fun onFailed(o: Any?, error: String, errorCode: String) {
    WebSupportCallback.callbackForgetPinFailed(handler.webView, error, errorCode)
  }

  override fun inProgress(o: Any?) {
    WebSupportCallback.callbackCLRequestSubmitted(handler.webView, "")
  }
}
