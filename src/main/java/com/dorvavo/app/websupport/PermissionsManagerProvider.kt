/*
 * Returns the activity's permissionsManager on each invoke, reading the property when called
 * rather than when this object is built.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app.helperPackages.utils.PermissionHelper

class PermissionsManagerProvider(private val activity: BaseActivity) : () -> PermissionHelper {
    override fun invoke(): PermissionHelper = activity.permissionsManager
}
