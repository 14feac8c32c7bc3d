/*
 * Acts on a grant result by checking whether device location is on, not by reading the result
 * itself. If location is off, it asks for it to be enabled; if it is on, it ends the permission
 * subscription and reports success to the web view.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.utils.GrantResult
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class GpsPromptGrantCallback(
    private val handler: WebSupportHandler
) : (GrantResult) -> kotlin.Unit {
    override fun invoke(result: GrantResult) {
        if (!LocationHandler.isLocationEnabled()) {
            // The dialog text is updated on the UI thread. With a null activity the text update is
            // skipped, but enable() still runs.
            handler.activity?.runOnUiThread {
                handler.permissionDialog.showEnableGpsText()
            }
            LocationHandler.enable()
        } else {
            LocationHandler.requestLastLocation()
            handler.dismissDialog(handler.permissionDialog)
            handler.isPermissionSubscribeActive = false
            handler.subscribedPermission = emptyArray()
            WebSupportCallback.onSubscribePermissionCallback(handler.webView, true)
        }
    }
}
