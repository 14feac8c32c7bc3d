/*
 * Base activity that ties a PermissionHelper to itself for its lifetime and turns the system
 * permission callback into a GrantResult2 pushed on the helper's resultSubject. onCreate hands the
 * helper this activity, and onDestroy takes it back. onRequestPermissionsResult may warn the user
 * and offer the settings screen, then emits whether every requested permission was granted.
 */
package com.dorvavo.app.helperPackages.baseClasses

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import base.BaseActivity
import sdk.annotation.FieldMarker
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.utils.GrantResult2
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.PermissionHelper

abstract class BasePermissionActivity : BaseActivity() {
    @FieldMarker
    @JvmField
    val permissionsManager = PermissionHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsManager.activity = this
    }

    override fun onDestroy() {
        // Clears the reference only while it still points at this activity, so a value assigned to
        // the helper elsewhere is left in place.
        if (permissionsManager.activity === this) {
            toString()
            permissionsManager.activity = null
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // areAllGranted is given only the permission names, not the grantResults passed in;
        // whenever it reports a missing permission, a toast is shown.
        if (!PermissionHelper.areAllGranted(permissions)) {
            Toast.makeText(
                this,
                "Please enable your permission to use this feature",
                Toast.LENGTH_LONG
            )
                .show()
            // The settings dialog is offered only when the first permission was denied and the
            // system says no rationale should be shown. The emptiness check keeps grantResults[0]
            // from being read for an empty request.
            if (permissions.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(
                    permissions[0]!!
                )
            ) {
                HelperUtils.showSettingsDialog(
                    this,
                    resources.getString(R.string.ask_notification_permission)
                )
            }
        }
        String.format(
            " processResult(): requestCode= %d, permissions: %s, grantResults: %s",
            requestCode,
            permissions.toString(),
            grantResults.toString()
        )
        // The result counts as granted only if every requested permission was granted
        var allGranted = true
        // Walks permissions.indices, so grantResults must be at least as long as permissions; an
        // empty request leaves allGranted true.
        for (i in permissions.indices) {
            val granted = grantResults[i] == PackageManager.PERMISSION_GRANTED
            allGranted = allGranted && granted
        }
        // The result uses the helper's stored requestCode, not the requestCode argument of this
        // callback.
        permissionsManager.resultSubject.onNext(GrantResult2(allGranted, permissionsManager.requestCode, permissionsManager.freshGrant))
    }
}
