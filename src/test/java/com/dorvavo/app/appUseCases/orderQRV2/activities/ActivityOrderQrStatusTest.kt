package com.dorvavo.app.appUseCases.orderQRV2.activities

import android.content.Intent
import android.view.View
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.online
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app.helperPackages.utils.DateFormatter
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import orderqr.CancelOrderDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The order status screen asks the server for the merchant's order and shows its status steps; the order can be cancelled from it. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class ActivityOrderQrStatusTest {
    companion object {
        var payment = ""
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.path) {
                    "/v3/getOrderStatus" -> """{"success":true,"data":{"orderId":7,"headerText":"Order placed"$payment,"statusDetail":[{"title":"Placed","isCompleted":true},{"title":"Shipped"}]}}"""
                    "/v3/cancelOrderQR" -> """{"success":true,"message":"Cancelled"}"""
                    else -> """{"success":true,"data":{"orderStatus":"PLACED"}}"""
                })
            }
        }
    }

    @Test
    fun aPlacedOrdersStepsAreShownAndItIsCancelled() {
        ApiUrls.setUrl("MERCHANT_V3", server.url("/v3/").toString())
        answersOnMain()
        online()
        val activity = Robolectric.buildActivity(ActivityOrderQrStatus::class.java,
            Intent().putExtra("isNewOrderPlaced", true)).setup().get()
        val status = activity.supportFragmentManager.findFragmentByTag("FragmentOrderQrStatus") as FragmentOrderQrStatus
        awaitMain { status.notesText.adapter?.itemCount?.takeIf { it == 2 } }
        assertEquals("Order placed", status.titleText.text.toString())

        status.cancelOrder.performClick()
        val sheet = ShadowDialog.getLatestDialog() as CancelOrderDialog
        sheet.findViewById<View>(R.id.button_cancel_order)!!.performClick()
        awaitMain { sheet.cancelledGroup.takeIf { it.visibility == View.VISIBLE } }
        val cancel = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.path == "/v3/cancelOrderQR" }
        assertEquals(7, JSONObject(cancel.body.readUtf8()).getInt("orderId"))
        awaitMain { (!activity.isLoaderVisible).takeIf { it } }
        status.statusButton.performClick() // home, which outside a sign-up is where this screen came from
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPaidOrdersAmountAndTimeAreShownAndHiddenWithoutPayment() {
        ApiUrls.setUrl("MERCHANT_V3", server.url("/v3/").toString())
        answersOnMain()
        online()
        fun open(answer: String): FragmentOrderQrStatus {
            payment = answer
            val status = Robolectric.buildActivity(ActivityOrderQrStatus::class.java).setup().get()
                .supportFragmentManager.findFragmentByTag("FragmentOrderQrStatus") as FragmentOrderQrStatus
            return awaitMain { status.takeIf { it.notesText.adapter != null } }
        }
        val paid = open(""","payment":{"amount":99,"txnTimestamp":1700000000,"paidVia":"UPI"}""")
        assertEquals("₹99", paid.amountText.text.toString())
        assertEquals(DateFormatter.dateTimeFormat.format(1700000000000L), paid.timeText.text.toString())
        val unpaid = open("")
        assertEquals(View.GONE, unpaid.amountText.visibility)
        assertEquals(View.GONE, unpaid.timeText.visibility)
    }
}
