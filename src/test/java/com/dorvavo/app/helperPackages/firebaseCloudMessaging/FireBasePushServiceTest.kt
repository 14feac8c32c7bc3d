package com.dorvavo.app.helperPackages.firebaseCloudMessaging

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Process
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import prefs.PreferenceStore

/** A push received while the app is in the background is shown on a channel that exists (full screen for a credit while the phone is locked) with its title and text, and its amount is spoken. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class FireBasePushServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun pushInBackground(vararg extras: Pair<String, String>) {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(RunningAppProcessInfo().apply {
            pid = Process.myPid()
            importance = RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        val service = Robolectric.buildService(FireBasePushService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").apply { extras.forEach { putExtra(it.first, it.second) } })
    }

    @Test
    fun aBackgroundPushIsNotified() {
        pushInBackground("title" to "Payment received", "body" to "Rs 10 from Asha", "isFullScreen" to "false")

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertNotNull(manager.getNotificationChannel(shown.channelId))
        assertEquals("Payment received", shadowOf(shown).contentTitle.toString())
        assertEquals("Rs 10 from Asha", shadowOf(shown).contentText.toString())
    }

    @Test
    fun aCreditWhileLockedIsPostedFullScreenOnAChannelThatExists() {
        SharedPreferenceManager.save("app_type", "v2")
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        pushInBackground("title" to "Payment received", "body" to "Rs 10 from Asha", "isFullScreen" to "true", "txn_type" to "UPI")
        SharedPreferenceManager.delete("app_type")

        val manager = app.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        assertNotNull(shown.fullScreenIntent)
        assertNotNull(manager.getNotificationChannel(shown.channelId))
    }

    @Test
    fun theAmountIsSpoken() {
        val merged = File(app.filesDir, "merged_audio.mp3")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(merged.absolutePath), ShadowMediaPlayer.MediaInfo(500, 0))
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        PreferenceStore.getInstance().putBoolean("tts_status", true)
        pushInBackground("title" to "Payment received", "tts_title" to "Received 250.50 Rupees", "isFullScreen" to "false")

        assertTrue(merged.length() > 0)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
    }

    @Test
    fun aSecondAmountIsSpokenAloneWithItsPaise() {
        val merged = File(app.filesDir, "merged_audio.mp3")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(merged.absolutePath), ShadowMediaPlayer.MediaInfo(500, 0))
        PreferenceStore.getInstance().putBoolean("tts_status", true)
        pushInBackground("title" to "Payment received", "tts_title" to "Received 250.50 Rupees", "isFullScreen" to "false")
        pushInBackground("title" to "Payment received", "tts_title" to "Received 10.05 Rupees", "isFullScreen" to "false")

        val clips = listOf("num10", "rupees", "num5", "paise", "paycnf").map { name ->
            app.resources.openRawResource(app.resources.getIdentifier(name, "raw", app.packageName)).use { it.readBytes() } + ByteArray(44100)
        }
        assertArrayEquals(clips.reduce { a, b -> a + b }, merged.readBytes())
    }

    @Test
    fun aBackgroundPaymentIsAnnouncedOnce() {
        var players = 0
        ShadowMediaPlayer.setCreateListener { _, _ -> players++ }
        PreferenceStore.getInstance().putBoolean("tts_status", true)
        pushInBackground("txn_type" to "PAYMENT_RECV", "type" to "credit", "title" to "Payment received", "body" to "Rs 125.50", "tts_title" to "Received 125.50 Rupees")

        assertEquals(1, players)
    }
}
