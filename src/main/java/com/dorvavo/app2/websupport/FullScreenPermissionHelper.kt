package com.dorvavo.app2.websupport

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Whether the app may show full-screen notifications (a user choice from Android 14 on), and the
 * settings page where the user grants it. isFromNotificationSettingPage stays true from opening
 * that page until the status has been reported back to the page.
 */
object FullScreenPermissionHelper {

    var isFromNotificationSettingPage = false
        private set

    fun setFromNotificationSettingPage(value: Boolean) {
        isFromNotificationSettingPage = value
    }

    fun isFullScreenNotificationEnabled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return true
        return context.getSystemService(NotificationManager::class.java)!!.canUseFullScreenIntent()
    }

    fun openFullScreenPermissionPage(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.parse("package:" + context.packageName))
        } else {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        isFromNotificationSettingPage = true
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
