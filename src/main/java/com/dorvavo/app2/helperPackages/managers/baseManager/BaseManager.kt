/*
 * Sends the current push and full-screen notification statuses to the server on an IO coroutine.
 * Only after the request succeeds does it store both statuses in shared preferences under fixed
 * keys, so a failed request leaves the stored values unchanged.
 */
package com.dorvavo.app2.helperPackages.managers.baseManager

import android.annotation.SuppressLint

import com.dorvavo.app2.appUseCases.common.models.NotificationConfig
import com.dorvavo.app2.appUseCases.common.models.NotificationConfigRequest
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.network.ApiManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BaseManager {
    /**
     * The result of subscribe is not kept, which is why this lint check is turned off.
     */
    @SuppressLint("CheckResult")
    fun updateNotificationStatus(pushNotificationCurrentStatus : String, fullScreenNotificationCurrentStatus : String) {
        // A new scope is made on each call and is not stored, so the call returns at once and
        // nothing here can cancel the work.
        CoroutineScope(Dispatchers.IO).launch {
            // The request always carries two entries, PUSH then FULL_SCREEN, each holding the
            // caller's status string as given.
            val notificationConfig = NotificationConfigRequest(
                listOf(
                    NotificationConfig(
                        notificationType = "PUSH",
                        status = pushNotificationCurrentStatus
                    ),
                    NotificationConfig(
                        notificationType = "FULL_SCREEN",
                        status = fullScreenNotificationCurrentStatus
                    )
                ),
                source = "NATIVE"
            )
            // Both saves run only in the success callback, so the stored values match what the
            // server accepted.
            ApiManager.postNotificationStatus(
                notificationConfig
            ).subscribe(
                { t ->
                    SharedPreferenceManager.save(
                        "push_notification_status",
                        pushNotificationCurrentStatus
                    )
                    SharedPreferenceManager.save(
                        "fullscreen_notification_status",
                        fullScreenNotificationCurrentStatus
                    )
                },
                {
                    // Errors are ignored.
                }
            )
        }
    }
}
