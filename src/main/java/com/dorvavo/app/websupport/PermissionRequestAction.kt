/*
 * If permissions are still needed, it requests them with code 2001 and passes the result to
 * LocationPermissionResultHandler; otherwise it clears the permission state and reloads the
 * current URL.
 */
package com.dorvavo.app.websupport

class PermissionRequestAction(
    private val controller: WebSupportController
) : Function0<Unit> {

    override fun invoke() {
        if (controller.needsPermission) {
            val disposable = controller.permissionHelper
                .requestPermissions(2001, controller.permissions, true)
                .subscribe(LocationPermissionResultHandler(controller))
            // The subscription is kept with the controller's other disposables.
            controller.disposables.add(disposable)
        } else {
            controller.needsPermission = false
            controller.permissions = arrayOf()
            controller.loadUrl(controller.currentUrl)
        }
    }
}
