package com.dorvavo.pgsdk

import android.app.Application
import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import app.payment.response.ResponseCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment web SDK: a complete request is posted to the gateway as a signed form; an incomplete one is turned back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorvaVoPaymentsTest {
    private fun start(request: HashMap<String, String>) = Robolectric.buildActivity(DorvaVoPayments::class.java,
        Intent(RuntimeEnvironment.getApplication(), DorvaVoPayments::class.java).putExtra("pgRequest", request)).setup().get()

    @Test
    fun aCompleteRequestIsPostedAsASignedFormWithoutItsSalt() {
        val activity = start(hashMapOf("PAY_ID" to "P1", "ORDER_ID" to "O<1>", "AMOUNT" to "100", "CURRENCY_CODE" to "356", "SALT" to "s3cret"))
        val page = String(Base64.decode(shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadData.data, Base64.DEFAULT))
        assertTrue(page.contains("action=\"https://order.paygateway.example/order/v1/payment\""))
        assertTrue(page.contains("name=\"ORDER_ID\" value=\"O&lt;1&gt;\""))
        assertTrue(Regex("name=\"HASH\" value=\"[^\"]+\"").containsMatchIn(page))
        assertFalse(page.contains("s3cret"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aRequestMissingARequiredFieldIsTurnedBack() {
        val activity = start(hashMapOf("PAY_ID" to "P1", "AMOUNT" to "100", "CURRENCY_CODE" to "356", "SALT" to "s"))
        assertTrue(activity.isFinishing)
        assertEquals(200, shadowOf(activity).resultCode)
        assertEquals(ResponseCode.PARAMETER_MISSING.description + " : ORDER_ID", shadowOf(activity).resultIntent.getStringExtra("TRANSACTION_RESPONSE"))
    }

    @Test
    fun anEmptyRequestIsTurnedBackAsBlank() {
        val activity = start(hashMapOf())
        assertEquals(ResponseCode.BLANK_OR_INVALID_REQUEST_PAYLOAD.description, shadowOf(activity).resultIntent.getStringExtra("TRANSACTION_RESPONSE"))
    }
}
