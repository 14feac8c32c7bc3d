/*
 * Tells the web page whether the subscribe permissions are held. When permissions were needed, the
 * result is true only for a non-empty list that the permission helper confirms, and in either case
 * the current URL reloads and the activity goes back. When no permissions were needed, false is
 * sent with no reload.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.websupport.generated.WebSupportCallback

class SubscribePermissionResultHandler(
    private val controller: WebSupportController
) : Function0<Unit> {

    override fun invoke() {
        if (controller.needsPermission) {
            if (controller.permissions.isNotEmpty()) {
                if (controller.permissionHelper.hasPermissions(controller.permissions)) {
                    WebSupportCallback.onSubscribePermissionCallback(controller.webView, true)
                    controller.loadUrl(controller.currentUrl)
                    controller.activity?.onBackPressed()
                    // Returning here skips the failure callback and the repeated reload below.
                    return
                }
            }
            WebSupportCallback.onSubscribePermissionCallback(controller.webView, false)
            controller.loadUrl(controller.currentUrl)
            controller.activity?.onBackPressed()
        } else {
            WebSupportCallback.onSubscribePermissionCallback(controller.webView, false)
        }
    }
}
