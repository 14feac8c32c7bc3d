/*
 * Ends a Juspay payment by hiding the handler's HyperSDK view on the UI thread and sending the
 * response or error JSON text to the page.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.managers.juspay.JuspayBaseCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import org.json.JSONObject

internal class HyperSdkPaymentCallback(private val handler: WebSupportHandler) : JuspayBaseCallback() {
  override fun onJuspayProcessSuccess(response: JSONObject) {
    // The hide may only be posted, so the page callback below can run before the view is hidden.
    handler.activity!!.runOnUiThread(Runnable { handler.hyperSdkView!!.hide() })
    WebSupportCallback.callbackHyperSdkPaymentSuccess(handler.webView, response.toString())
  }

  override fun onJuspayError(jsonError: JSONObject) {
    handler.activity!!.runOnUiThread(Runnable { handler.hyperSdkView!!.hide() })
    WebSupportCallback.callbackHyperSdkPaymentError(handler.webView, jsonError.toString())
  }
}
