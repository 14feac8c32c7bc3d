/*
 * Relays profile details from the plugin to the page as Gson JSON, or the error text and code when
 * the fetch fails.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

internal class ProfileDetailsCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
  override fun onComplete(param: Any?) {
    // A null result becomes the JSON text null.
    WebSupportCallback.onProfileDetailsFetchedSuccessfully(handler.webView, Gson().toJson(param))
  }

  override fun onFailed(o: Any?, error: String, errorCode: String) {
    WebSupportCallback.onProfileDetailsFetchFailed(handler.webView, error, errorCode)
  }
}
