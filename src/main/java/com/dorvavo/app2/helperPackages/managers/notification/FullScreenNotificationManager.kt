/*
 * Builds and posts high-priority notifications that carry a full-screen intent, plus a tap action
 * that opens the home screen. pushFullScreenNotification registers the channel first, then builds
 * the notification from a Bundle and posts it under a random id. The Bundle's "title" and "body"
 * strings fill the text, and the whole Bundle goes on to the full-screen activity.
 * isScreenLockedOrOff lets callers check the device state before posting. isNotificationEnable is
 * an on/off flag kept in preferences through a delegate.
 */
package com.dorvavo.app2.helperPackages.managers.notification

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.notification.activity.FullScreenNotificationActivity

import java.security.SecureRandom

import androidx.core.app.NotificationCompat

object FullScreenNotificationManager {

    private const val mChannelName = "Full Screen"
    private const val mChannelId = "dorvavo_fullscreen_notification"

    private const val Title = "title"
    private const val Body = "body"
    /**
     * One shared generator supplies both the full-screen request codes and the notification ids,
     * so separate posts do not replace each other.
     */
    private val mRandom = SecureRandom()
    const val FullScreenNotificationState = "full_screen_notification_state"


    private fun createNotification(context: Context, content: Bundle): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, mChannelId)
        builder.setSmallIcon(R.drawable.ic_notification_icon)
        // Without a title in the payload, the merchant name string is used; a missing body becomes
        // empty text.
        builder.setContentTitle(content.getString(Title) ?: context.getString(R.string.dorvavo_merchant))
        builder.setAutoCancel(true)
        builder.setPriority(3)
        builder.setVisibility(1)
        val body = content.getString(Body) ?: ""
        builder.setAutoCancel(true)
        // The system removes the notification after 5000 ms (five seconds) if it is still showing.
        builder.setTimeoutAfter(5000L)
        builder.setContentText(body)

        val intent = Intent(context, FullScreenNotificationActivity::class.java)
        // The full payload travels to the full-screen activity under the key "content".
        intent.putExtra("content", content)
        // Android 12 (S) and later require an explicit mutability flag; older versions take
        // FLAG_UPDATE_CURRENT alone.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // A random request code gives each posted notification its own PendingIntent, so each
        // keeps its own payload's extras.
        builder.setFullScreenIntent(PendingIntent.getActivity(context, mRandom.nextInt(), intent, flag), true)

        val clickIntent = Intent(context, HomeActivity::class.java)
            .apply {
                // The deep link is optional. When it is absent, or parsing throws, the home screen
                // opens with no data URI.
                content.getString("detailsDeeplink")?.let {
                    try {
                        data = Uri.parse(it)
                    } catch (e: Exception) {

                    }
                }
            }
        val clickActionPendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 556, clickIntent, flag)

        builder.setContentIntent(clickActionPendingIntent)

        return builder
    }

    /**
     * Creates the channel with high importance and public lock-screen visibility, and registers it
     * before returning it. It runs on every push, and the platform accepts repeat registration of
     * the same id.
     */
    private fun createNotificationChannel(context: Context): NotificationChannel {
        val name = context.getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        return NotificationChannel(mChannelId, mChannelName, importance).apply {
            description = name
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Register the channel with the system.
            val notificationManager = context.getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(this)
        }

    }

    /**
     * True when the keyguard is showing or the screen is not interactive; false only when the
     * device is both unlocked and awake.
     */
    fun isScreenLockedOrOff(context: Context): Boolean {
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return km.isKeyguardLocked || !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
    }

    fun pushFullScreenNotification(context: Context, content: Bundle) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel must exist before notify, or the notification has no channel to post to.
        createNotificationChannel(context)
        val mBuilder = createNotification(context, content)
        notificationManager.notify(mRandom.nextInt(), mBuilder.build())
    }

    /**
     * Each read and write goes straight to shared preferences through the delegate, and reads
     * default to true.
     */
    var isNotificationEnable by NotificationChangeDelegate()
}
