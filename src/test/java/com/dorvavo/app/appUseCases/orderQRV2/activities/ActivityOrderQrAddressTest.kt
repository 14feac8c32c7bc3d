package com.dorvavo.app.appUseCases.orderQRV2.activities

import android.location.Location
import android.view.View
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus
import com.dorvavo.app.appUseCases.paywall.activities.ActivityPaywall
import android.widget.TextView
import paywall.PaywallFlags
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.online
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app2.helperPackages.location.enums.LocationUpdateType
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Ordering a QR stand: the PIN code fills city and state, the address is checked, the map step orders the stand and its status opens. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class ActivityOrderQrAddressTest {
    companion object {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.path) {
                    "/android/handshake" -> """{"response":"success","state":"Maharashtra","city":"Pune"}"""
                    "/v3/getOrderStatus" -> """{"success":true,"data":{"orderId":5,"isPaywall":true,"reorderStatusText":"Order again","paywallInfo":{"qrLogo":"","upperText":"Stand for 99","button":"Pay 99"}}}"""
                    "/v3/orderQR/startTxn" -> "{\"success\":false}"
                    "/v3/createOrderQRAudit" -> """{"success":true,"data":{"isDeliverable":${!request.body.clone().readUtf8().contains("Far")}}}"""
                    else -> """{"status":true,"data":{"orderID":5}}"""
                })
            }
        }

        fun take(path: String, has: String = ""): String {
            while (true) server.takeRequest(5, TimeUnit.SECONDS)!!.let {
                val body = URLDecoder.decode(it.body.readUtf8(), "UTF-8")
                if (it.path == path && body.contains(has)) return body
            }
        }
    }

    /** The address form with its PIN code looked up. */
    fun form(): Pair<ActivityOrderQrAddress, FragmentOrderQrAddress> {
        ApiUrls.setUrl("HANDSHAKE", server.url("/android/").toString())
        ApiUrls.setUrl("MERCHANT_V3", server.url("/v3/").toString())
        answersOnMain()
        online()
        val activity = Robolectric.buildActivity(ActivityOrderQrAddress::class.java).setup().get()
        val form = activity.supportFragmentManager.findFragmentByTag("FragmentOrderQrV2") as FragmentOrderQrAddress
        form.pincodeInput.setText("411001")
        awaitMain { form.cityInput.text.toString().takeIf { it == "Pune" } }
        return activity to form
    }

    /** The map step of a deliverable address. */
    fun map(line2: String): Pair<ActivityOrderQrAddress, FragmentOrderQrMap> {
        val (activity, form) = form()
        form.line1Input.setText("Shop 4")
        form.line2Input.setText(line2)
        form.submitButton.performClick()
        return activity to awaitMain { activity.supportFragmentManager.findFragmentByTag("FragmentOrderQrMap") as FragmentOrderQrMap? }
    }

    @Test
    fun theCheckedAddressIsOrderedAndItsStatusOpens() {
        val (activity, map) = map("MG Road")
        map.continueButton.performClick()
        map.noQrDialog.get().findViewById<View>(R.id.button_yes).performClick()
        // The map step may first have asked for the location settings.
        val status = awaitMain { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ActivityOrderQrStatus::class.java.name } }
        assertTrue(status.getBooleanExtra("isNewOrderPlaced", false))

        assertTrue(take("/android/handshake", "key=citystate").contains("411001"))
        val audit = JSONObject(take("/v3/createOrderQRAudit", "MG Road"))
        assertEquals("ORDER_QR", audit.getString("module"))
        assertEquals("Maharashtra", audit.getJSONObject("OrderQRAddress").getString("state"))
        val order = JSONObject(take("/v3/createOrderQR"))
        assertEquals(false, order.getBoolean("reorder_paywall"))
        assertEquals("MG Road", order.getJSONObject("OrderQRAddress").getString("address"))
    }

    @Test
    fun aReorderTheAnswerPutsBehindThePaywallOpensItAndEndsUnpaid() {
        ApiUrls.setUrl("MERCHANT_V3", server.url("/v3/").toString())
        answersOnMain()
        online()
        val status = Robolectric.buildActivity(ActivityOrderQrStatus::class.java).setup().get()
        val statusScreen = status.supportFragmentManager.findFragmentByTag("FragmentOrderQrStatus") as FragmentOrderQrStatus
        awaitMain { statusScreen.qrStatusText.takeIf { it.text.toString() == "Order again" } }.performClick()
        assertEquals(ActivityOrderQrAddress::class.java.name, shadowOf(status).nextStartedActivity.component!!.className)
        try {
            val (activity, map) = map("MG Road")
            map.continueButton.performClick()
            map.noQrDialog.get().findViewById<View>(R.id.button_yes).performClick()
            val paywall = awaitMain { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ActivityPaywall::class.java.name } }
            assertTrue(JSONObject(take("/v3/createOrderQR")).getBoolean("reorder_paywall"))
            val screen = Robolectric.buildActivity(ActivityPaywall::class.java, paywall).setup().get()
            assertEquals("Stand for 99", screen.findViewById<TextView>(R.id.tvPaywallUpperText).text.toString())
            screen.findViewById<View>(R.id.btnStartPayment).performClick()
            take("/v3/orderQR/startTxn")
            awaitMain { (!screen.isLoaderVisible).takeIf { it } }
            assertFalse(screen.isFinishing) // a payment would have left for its status screen
        } finally {
            PaywallFlags.isPaywallEnabled = false // the app's state lives on in this sandbox's other tests
        }
    }

    @Test
    fun extraDetailsOfAnotherLengthThanTenAreNotSentAndAnUndeliverableAddressOffersTheDownload() {
        val (activity, form) = form()
        form.line1Input.setText("Far")
        form.line2Input.setText("Road")
        form.extraInput.setText("12345")
        form.submitButton.performClick()
        form.extraInput.setText("")
        form.submitButton.performClick()
        val download = awaitMain { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ActivityDownloadQRV2::class.java.name } }
        assertTrue(download.getBooleanExtra("isNewOrderPlaced", false))
        assertEquals("", JSONObject(take("/v3/createOrderQRAudit", "Far")).getJSONObject("OrderQRAddress").getString("additionalAddressDetails"))
    }

    @Test
    fun theMapsLocateTapAsksForALocationAndWithoutAQrTheAddressIsSentAlone() {
        val (activity, map) = map("Lane 2")
        map.continueButton.isEnabled = true
        // With no location known yet, the locate tap asks for one again, which holds continue back.
        map.noLayout.performClick()
        assertFalse(map.continueButton.isEnabled)
        map.noQrDialog.get().findViewById<View>(R.id.button_no).performClick()
        assertTrue(activity.isFinishing)
        assertEquals("Lane 2", JSONObject(take("/v3/createOrderQRAudit", "WITHOUT_QR")).getJSONObject("OrderQRAddress").getString("address"))
    }

    @Test
    @Config(shadows = [ShadowOffMainGeocoder::class])
    fun theAutoFillLooksTheLocationUpOffTheMainThreadAndFillsTheForm() {
        val (activity, form) = form()
        LocationHelper.getInstance().lastLocation = Location("gps").apply { latitude = 18.52; longitude = 73.85 }
        activity.onLocationChange(LocationHelper.getInstance().lastLocation, LocationUpdateType.FirstUpdate)
        awaitMain { form.pincodeInput.text.toString().takeIf { it == "411038" } }
        assertEquals(false, ShadowOffMainGeocoder.askedOnMain)
        assertEquals("Pune", form.addressModel.city)
    }
}
