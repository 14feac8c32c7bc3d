/*
 * Runs after a permission request. When permission is granted and SIM cards for auth are found, it
 * asks the UPI plugin for the device binding status, with DeviceBindingStatusCallback carrying the
 * SIM list. In every other case it reports a failure reason and code to the web view.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.utils.GrantResult
import com.dorvavo.app2.helperPackages.utils.SimCardUtils
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class DeviceBindingStatusAction(private val handler: WebSupportHandler) :
  (GrantResult?) -> Unit {

  override fun invoke(result: GrantResult?) {
    // A null result counts as a denial and takes the 403 branch.
    if (result != null && result.granted) {
      val authOptions = SimCardUtils.getSimCardsForAuth(DorvaVoApplication.context)
      if (authOptions != null) {
        UpiPluginDataManager.checkDeviceBindingStatus(
          DeviceBindingStatusCallback(
            handler,
            authOptions
          )
        )
      } else {
        // Reached only when getSimCardsForAuth returns null; an empty list still goes to the
        // plugin.
        WebSupportCallback.onDeviceBindStatusFetchFailed(
          handler.webView,
          "NO_SIM_FOUND",
          "404"
        )
      }
    } else {
      WebSupportCallback.onDeviceBindStatusFetchFailed(
        handler.webView,
        "PERMISSION_NOT_ALLOWED",
        "403"
      )
    }
  }
}
