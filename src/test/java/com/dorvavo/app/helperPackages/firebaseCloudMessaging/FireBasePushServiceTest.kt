package com.dorvavo.app.helperPackages.firebaseCloudMessaging

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Process
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push received while the app is in the background is shown as a notification with its title and text. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class FireBasePushServiceTest {
    @Test
    fun aBackgroundPushIsNotified() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(RunningAppProcessInfo().apply {
            pid = Process.myPid()
            importance = RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        val service = Robolectric.buildService(FireBasePushService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("title", "Payment received").putExtra("body", "Rs 10 from Asha").putExtra("isFullScreen", "false"))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Payment received", shadowOf(shown).contentTitle.toString())
        assertEquals("Rs 10 from Asha", shadowOf(shown).contentText.toString())
    }
}
