package com.dorvavo.app.appUseCases.paywall.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paywall.PaywallInfo

/** The paywall: the order's offer is shown, paying asks the server to start the payment; a refused start leaves it unpaid and open; a pending payment is checked again. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class ActivityPaywallTest {
    companion object {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                var checks = 0
                /** Refuses everything but the first payment-status check, which answers pending. */
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                    if (request.path == "/v3/orderQR/checkTxn" && checks++ == 0) """{"success":true,"data":{"paymentStatus":"pending"}}""" else "{\"success\":false}")
            }
        }
    }

    @Test
    fun theOfferIsShownAndARefusedStartLeavesItUnpaid() {
        ApiUrls.setUrl("MERCHANT_V3", server.url("/v3/").toString())
        answersOnMain()
        val activity = Robolectric.buildActivity(ActivityPaywall::class.java, Intent().putExtra("orderId", 42L)
            .putExtra("paywallInfo", PaywallInfo("", "Stand for 99", null, "Pay 99"))).setup().get()
        assertEquals("Stand for 99", activity.findViewById<TextView>(R.id.tvPaywallUpperText).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvPaywallLowerText).visibility)

        activity.findViewById<TextView>(R.id.btnStartPayment).performClick()
        val start = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/v3/orderQR/startTxn", start.path)
        val body = JSONObject(start.body.readUtf8())
        assertEquals("42", body.getString("orderId"))
        assertEquals("UPI", body.getString("paid_via"))
        awaitMain { (!activity.isLoaderVisible).takeIf { it } }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPendingPaymentIsCheckedAgainAndARefusedCheckReachesTheScreen() {
        ApiUrls.setUrl("MERCHANT_V3", server.url("/v3/").toString())
        answersOnMain()
        val activity = Robolectric.buildActivity(ActivityPaywallPayment::class.java, Intent().putExtra("orderId", "42")).setup().get()
        repeat(2) { assertEquals("/v3/orderQR/checkTxn", server.takeRequest(5, TimeUnit.SECONDS)!!.path) }
        // The refused second check's error is handed to the screen on the main thread.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(activity.isLoaderVisible || activity.isFinishing)
    }

    @Test
    fun withoutAnOrderNothingCanBePaid() {
        ApiUrls.setUrl("MERCHANT_V3", server.url("/v3/").toString())
        val activity = Robolectric.buildActivity(ActivityPaywall::class.java).setup().get()
        activity.findViewById<TextView>(R.id.btnStartPayment).performClick()
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }
}
