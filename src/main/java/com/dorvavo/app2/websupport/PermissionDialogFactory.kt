/*
 * Each call builds a new PermissionDialog for the held activity.
 */
package com.dorvavo.app2.websupport

import androidx.fragment.app.FragmentActivity

internal class PermissionDialogFactory(private val activity: FragmentActivity) : () -> PermissionDialog {
    override fun invoke(): PermissionDialog {
        return PermissionDialog(activity)
    }
}
