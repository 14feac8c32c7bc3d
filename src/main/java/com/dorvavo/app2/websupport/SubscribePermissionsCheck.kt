/*
 * Checks whether the subscribed permissions are now held and reports the answer to the web view.
 * With no active subscription it only reports false. Otherwise it reports the result, closes the
 * permission dialog and goes back.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class SubscribePermissionsCheck(private val handler: WebSupportHandler) : () -> kotlin.Unit {
    override fun invoke() {
        if (handler.isPermissionSubscribeActive.not()) {
            WebSupportCallback.onSubscribePermissionCallback(handler.webView, false)
            return
        }
        // An empty permission list counts as not granted, so false is reported instead of checking
        // nothing.
        if (handler.subscribedPermission.isNotEmpty() && this.handler.permissionsManager.hasPermission(
                this.handler.subscribedPermission
            )
        ) {
            WebSupportCallback.onSubscribePermissionCallback(handler.webView, true)
            handler.dismissDialog(handler.permissionDialog)
            // Both branches close the dialog and go back; only the reported boolean differs.
            handler.activity?.onBackPressed()
        } else {
            WebSupportCallback.onSubscribePermissionCallback(handler.webView, false)
            handler.dismissDialog(handler.permissionDialog)
            handler.activity?.onBackPressed()
        }
    }
}
