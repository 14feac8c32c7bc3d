/*
 * Tracks whether the app can show notifications and registers its notification channels.
 * refreshNotificationChannel reads the system state into isNotificationsActive, which only this
 * object can set. registerCleverTapChannels creates four fixed channels from
 * NotificationChannelInfo entries. The flag is not updated on its own, so refresh must be called
 * again after the user changes notification settings.
 */
package com.dorvavo.app2.helperPackages.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object NotificationUtils {
    /**
     * Stays false until refreshNotificationChannel runs.
     */
    var isNotificationsActive = false
        private set
    const val NotificationChannelId = "dorvavo_notification"

    fun refreshNotificationChannel(context: Context, channelId: String = NotificationChannelId) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // True only when app notifications are enabled overall and the given channel's importance
        // is not IMPORTANCE_NONE; a user muting just that channel makes this false.
        isNotificationsActive = notificationManager.areNotificationsEnabled()
                && notificationManager.getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
    }

    fun registerCleverTapChannels(notificationManager: NotificationManager) {
        val channels = listOf(
            NotificationChannelInfo(
                id = "dorvavo_journey",
                name = "Journey",
                description = "Journey Notification from ExampleApp",
                importance = NotificationManager.IMPORTANCE_DEFAULT
            ),
            NotificationChannelInfo(
                id = "dorvavo_promotional",
                name = "Promotional",
                description = "Promotional Notification from ExampleApp",
                importance = NotificationManager.IMPORTANCE_DEFAULT
            ),
            NotificationChannelInfo(
                id = "dorvavo_priority",
                name = "Important",
                description = "Important Update from ExampleApp",
                importance = NotificationManager.IMPORTANCE_HIGH
            ),
            NotificationChannelInfo(
                id = "dorvavo_txn",
                name = "Transaction",
                description = "Transaction Notification from ExampleApp",
                importance = NotificationManager.IMPORTANCE_HIGH
            )
        )
        // Creating a channel whose id already exists updates that channel, so calling this again
        // does not add duplicates.
        channels.forEach { channelInfo ->
            val channel = NotificationChannel(
                channelInfo.id,
                channelInfo.name,
                channelInfo.importance
            )
            channel.description = channelInfo.description
            notificationManager.createNotificationChannel(channel)
        }
    }
}
