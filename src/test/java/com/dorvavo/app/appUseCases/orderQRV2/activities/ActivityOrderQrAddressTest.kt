package com.dorvavo.app.appUseCases.orderQRV2.activities

import android.view.View
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.online
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
                    "/v3/createOrderQRAudit" -> """{"success":true,"data":{"isDeliverable":true}}"""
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

    @Test
    fun theCheckedAddressIsOrderedAndItsStatusOpens() {
        ApiUrls.setUrl("HANDSHAKE", server.url("/android/").toString())
        ApiUrls.setUrl("MERCHANT_V3", server.url("/v3/").toString())
        answersOnMain()
        online()
        val activity = Robolectric.buildActivity(ActivityOrderQrAddress::class.java).setup().get()
        val form = activity.supportFragmentManager.findFragmentByTag("FragmentOrderQrV2") as FragmentOrderQrAddress
        form.pincodeInput.setText("411001")
        awaitMain { form.cityInput.text.toString().takeIf { it == "Pune" } }
        assertEquals("Maharashtra", form.stateInput.text.toString())
        form.line1Input.setText("Shop 4")
        form.line2Input.setText("MG Road")
        form.submitButton.performClick()
        val map = awaitMain { activity.supportFragmentManager.findFragmentByTag("FragmentOrderQrMap") as FragmentOrderQrMap? }
        map.continueButton.performClick()
        map.noQrDialog.get().findViewById<View>(R.id.button_yes).performClick()
        // The map step may first have asked for the location settings.
        val status = awaitMain { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ActivityOrderQrStatus::class.java.name } }
        assertTrue(status.getBooleanExtra("isNewOrderPlaced", false))

        assertTrue(take("/android/handshake", "key=citystate").contains("411001"))
        val audit = JSONObject(take("/v3/createOrderQRAudit"))
        assertEquals("ORDER_QR", audit.getString("module"))
        assertEquals("Pune", audit.getJSONObject("OrderQRAddress").getString("city"))
        val order = JSONObject(take("/v3/createOrderQR"))
        assertEquals(false, order.getBoolean("reorder_paywall"))
        assertEquals("MG Road", order.getJSONObject("OrderQRAddress").getString("address"))
    }
}
