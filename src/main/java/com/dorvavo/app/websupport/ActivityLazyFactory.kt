package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.baseClasses.BaseActivity2

/**
 * Builds a new PermissionDialog for the activity on every call.
 */
class ActivityLazyFactory(private val activity: BaseActivity2) : () -> PermissionDialog {
    override fun invoke(): PermissionDialog = PermissionDialog(activity)
}
