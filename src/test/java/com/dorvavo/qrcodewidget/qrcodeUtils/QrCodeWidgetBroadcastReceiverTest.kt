package com.dorvavo.qrcodewidget.qrcodeUtils

import android.content.Intent
import androidx.compose.animation.core.PinCallbackHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qrcodepin.PinSuccessListener

/** Pinning the QR code widget: the launcher's answer reaches the waiting screen once and shows home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QrCodeWidgetBroadcastReceiverTest {

    @Test
    fun thePinnedAnswerTellsTheWaitingScreenOnceAndOpensTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        var pinned = 0
        PinCallbackHolder.pinCallback = object : PinSuccessListener {
            override fun onPinSuccess() { pinned++ }
            override fun onPinFailed() {}
        }
        val receiver = QrCodeWidgetBroadcastReceiver()

        receiver.onReceive(app, Intent("com.dorvavo.appwidget.WIDGET_PINNED"))
        receiver.onReceive(app, Intent("com.dorvavo.appwidget.WIDGET_PINNED"))

        assertEquals(1, pinned)
        assertNull(PinCallbackHolder.pinCallback)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertEquals(setOf(Intent.CATEGORY_HOME), home.categories)
    }

    @Test
    fun otherActionsDoNothing() {
        val app = RuntimeEnvironment.getApplication()
        QrCodeWidgetBroadcastReceiver().onReceive(app, Intent("com.dorvavo.appwidget.OTHER"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
