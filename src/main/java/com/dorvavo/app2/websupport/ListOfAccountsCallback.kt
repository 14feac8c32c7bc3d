/*
 * Sends the plugin's account list to the page as Gson JSON with a fixed true flag, or passes on
 * the error text and code.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

internal class ListOfAccountsCallback(private val handler: WebSupportHandler) : TPAPWebCallback {
  override fun onComplete(o: Any?) {
    // Gson serializes a null result as the text null.
    WebSupportCallback.onListOfAccountsFetchedSuccessfully(
      handler.webView,
      true,
      Gson().toJson(o)
    )
  }

  override fun onFailed(o: Any?, error: String, errorCode: String) {
    WebSupportCallback.onListOfAccountsFetchFailed(handler.webView, error, errorCode)
  }
}
