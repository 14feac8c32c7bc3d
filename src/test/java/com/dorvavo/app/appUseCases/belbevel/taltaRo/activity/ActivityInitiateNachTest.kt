package com.dorvavo.app.appUseCases.belbevel.taltaRo.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.deeplink.DeepLinkRouter
import com.belbevel.android.payment.PaymentModesActivity
import com.belbevel.android.payment.model.Checkout
import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bank e-mandate from its deeplink: the mandate is fetched, the checkout opened, and its outcome submitted. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class ActivityInitiateNachTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()


    @Test
    fun aLeftCheckoutIsSubmittedAsFailedAndTheAnsweredDeeplinkOpens() {
        MerchantInfo.getInstance()
        server.enqueue(MockResponse().setBody("""{"response":true,"data":{"application_id":7,"merchant_identifier":"L-1",
            "transaction_identifier":9,"transaction_reference_number":5,"scheme_code":"S-1","bank_code":"B-1",
            "loan_amount":1234567.89,"loan_start_date":"01-02-2025","penny_amount":"1.0","mid":"M-1"}}"""))
        ApiUrls.setUrl("LENDING", server.url("/").toString())
        answersOnMain()
        val intent = DeepLinkRouter.createIntent(RuntimeEnvironment.getApplication(), Uri.parse("app://enachtp?src=x"), null)
        val activity = Robolectric.buildActivity(ActivityInitiateNach::class.java, intent).setup().get()
        assertEquals("/taltaro/initiate?app_version=7295&provider=TECHPROCESS", server.takeRequest().path)

        val pay = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(PaymentModesActivity::class.java.name, pay.intent.component!!.className)
        assertEquals(7281, pay.requestCode)
        val checkout = pay.intent.getSerializableExtra("checkoutData") as Checkout
        assertEquals("L-1", checkout.merchantIdentifier)
        assertEquals("01-02-2035", checkout.paymentInstructionEndDateTime)
        assertEquals("1234567.89", checkout.paymentInstructionLimit)
        server.enqueue(MockResponse().setBody("""{"response":true,"data":{"deeplink":"app://home"}}"""))
        shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_CANCELED, Intent().putExtra("checkoutData", checkout))

        val submit = server.takeRequest()
        assertEquals("/taltaro/submit", submit.path)
        val body = JSONObject(submit.body.readUtf8())
        assertEquals("false", body.getString("status"))
        assertEquals("7", body.getString("application_id"))
        assertEquals("9", body.getString("transaction_identifier"))
        assertEquals("User pressed back button", body.getString("status_message"))
        assertEquals("TECHPROCESS", body.getString("provider"))
        awaitMain { activity.isFinishing.takeIf { it } }
        assertEquals(ActivityHome::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
