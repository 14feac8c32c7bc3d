/*
 * Builds a new PermissionDialog for the held activity on every invoke; nothing is cached here.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.baseClasses.BaseActivity

class ActivityLazyFactory(private val activity: BaseActivity) : () -> PermissionDialog {
    override fun invoke(): PermissionDialog = PermissionDialog(activity)
}
