/*
 * Handles the outcome of the location permission request for the web-support controller. If device
 * location is off, it posts a controller task and asks LocationHelper to enable location without
 * telling the page. If location is on, it starts a location request, clears the controller's
 * pending permission state and then tells the page it succeeded.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.dorvavo.app.helperPackages.utils.GrantResult2
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class LocationPermissionResultHandler(private val owner: WebSupportController) :
    (GrantResult2) -> Unit {
    override fun invoke(result: GrantResult2) {
        if (!LocationHelper.isLocationEnabled()) {
            // Nothing is posted when the activity is null, but enableLocation below still runs.
            owner.activity?.runOnUiThread(androidx.activity.TaskRunnable2(owner, 9))
            LocationHelper.getInstance().enableLocation()
        } else {
            LocationHelper.getInstance().requestLocation()
            owner.dismissDialog(owner.permissionDialog)
            owner.needsPermission = false
            // The controller's state is reset before the page callback fires, so the page never
            // sees stale permission fields.
            owner.permissions = arrayOf()
            WebSupportCallback.onSubscribePermissionCallback(owner.webView, true)
        }
    }
}
