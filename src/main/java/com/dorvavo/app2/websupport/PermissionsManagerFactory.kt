/*
 * Supplies a PermissionsManager. It reuses the one a BaseActivity already owns, and otherwise
 * creates a new manager attached to the given activity.
 */
package com.dorvavo.app2.websupport

import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.utils.PermissionsManager

internal class PermissionsManagerFactory(private val activity: FragmentActivity) : () -> PermissionsManager {
    override fun invoke(): PermissionsManager {
        return (activity as? BaseActivity)?.permissionsManager ?: PermissionsManager().apply {
            // The qualified this refers to the factory's activity, not to the manager being
            // configured.
            attach(this@PermissionsManagerFactory.activity)
        }
    }
}
