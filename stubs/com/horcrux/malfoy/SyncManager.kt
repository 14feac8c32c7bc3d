// Stand-in for the app maker's notification and SMS-sync SDK (malfoy; not served).
package com.horcrux.malfoy

import android.content.Context

/** Keeps the notification service status; the SDK's sync server cannot be had, so no sync work runs. */
object SyncManager {
    private const val PREFS = "malfoy_sync"

    @JvmStatic
    fun setNotificationServiceStatus(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean("notification_service_status", enabled).apply()
    }

    @JvmStatic
    fun initSyncWork(context: Context) {}
}
