/*
 * Stores the plugin's device binding flag on the handler, then sends the page the inverse of that
 * flag together with the SIM list as JSON.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

internal class DeviceBindingStatusCallback(
  private val handler: WebSupportHandler,
  private val simList: ArrayList<AuthOptionData>,
) : TPAPWebCallback {
  override fun onComplete(o: Any?) {
    // A null or non-Boolean result throws here, before the page is told anything.
    handler.pluginDeviceBindingStatus = o as Boolean

    Gson().toJson(simList)
    WebSupportCallback.onDeviceBindStatusFetchedSuccessfully(
      handler.webView,
      !handler.pluginDeviceBindingStatus,
      Gson().toJson(simList)
    )
  }
}
