package com.dorvavo.app.appUseCases.simCardBinding.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.telephony.SubscriptionManager
import androidx.appcompat.app.AlertDialog
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/**
 * SIM binding: with its permissions and a SIM in the phone, the screen asks the server for this device's binding status; with no SIM it closes.
 * Once the binding SMS is out, the screen polls the binding's status; back asks before cancelling, and the polling ends with the screen.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivitySimBindingTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A binding still required: its start gives the SMS to send, and every status says it is not bound yet. */
    private val binding = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.endsWith("initiate")) """{"data":{"number":"5","hash":"h","content":"c","request_id":"r-1"}}"""
                else """{"status":true,"data":{"binding_required":true}}""")
        }
    }

    /** The screen with the binding SMS sent and delivered, once its status timer has polled. */
    private fun verifying(): ActivityController<ActivitySimBinding> {
        answersOnMain()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("8991").setSimSlotIndex(0).buildSubscriptionInfo())
        ApiUrls.setUrl("DEPOSIT", binding.url("/d/").toString())
        val screen = Robolectric.buildActivity(ActivitySimBinding::class.java).setup()
        awaitMain { shadowOf(app).registeredReceivers.find { it.intentFilter.hasAction("SMS_DELIVERED") } }
        for (report in listOf("SMS_SENT", "SMS_DELIVERED")) app.sendOrderedBroadcast(Intent(report), null, null, null, Activity.RESULT_OK, null, null)
        awaitMain { binding.requestCount.takeIf { it == 3 } }
        return screen
    }

    @Test
    fun theBindingStatusOfTheDeviceIsAsked() {
        answersOnMain()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        assertTrue(Robolectric.buildActivity(ActivitySimBinding::class.java).setup().get().isFinishing)
        shadowOf(app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("8991").setSimSlotIndex(0).buildSubscriptionInfo())
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{\"status\":false}"))
        ApiUrls.setUrl("DEPOSIT", server.url("/send_money/").toString())
        Robolectric.buildActivity(ActivitySimBinding::class.java).setup()

        val sent = server.takeRequest()
        assertEquals("POST /send_money/sim_binding/status", sent.method + " " + sent.path)
        assertTrue(sent.body.readUtf8().contains("\"payload\":{"))
        server.shutdown()
    }

    @Test
    fun backWhileVerifyingAsksAndAConfirmedCancelIsVerifiedAndCloses() {
        val screen = verifying().get()
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { screen.isFinishing.takeIf { it } }
        binding.shutdown()
    }

    @Test
    fun theStatusTimerStopsWithTheScreen() {
        val screen = verifying()
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        Thread.sleep(500)
        assertEquals(3, binding.requestCount)
        binding.shutdown()
    }
}
