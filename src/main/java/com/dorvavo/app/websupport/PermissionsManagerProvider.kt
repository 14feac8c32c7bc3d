package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.baseClasses.BaseActivity2

/**
 * Reads the activity's permissionsManager when called, not when constructed.
 */
class PermissionsManagerProvider(private val activity: BaseActivity2) : () -> Any? {
    override fun invoke(): Any? = activity.permissionsManager
}
