package com.dorvavo.app2.helperPackages.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorvavo.app2.helperPackages.utils.PermissionsManager
import unnamed.UpdateNotificationStatusCoroutine

/**
 * Gives each screen a PermissionsManager bound to it while it lives, and hands it the results of
 * the permission requests it made.
 */
open class PermissionsActivity : AppCompatActivity() {
    val permissionsManager = PermissionsManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsManager.attach(this)
    }

    override fun onDestroy() {
        permissionsManager.detach(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A permanent denial is noted (and the settings popup shown) before the result goes out.
        permissionsManager.showSettingPopup(permissions, grantResults, this)
        permissionsManager.processResult(requestCode, permissions, grantResults)
    }

    /**
     * Sends the current push and full-screen notification permission states to the server.
     */
    suspend fun notificationPermissionStatus(pushStatus: String, fullScreenStatus: String) {
        UpdateNotificationStatusCoroutine(pushStatus, fullScreenStatus).invokeSuspend()
    }
}
