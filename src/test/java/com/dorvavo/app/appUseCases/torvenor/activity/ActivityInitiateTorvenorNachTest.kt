package com.dorvavo.app.appUseCases.torvenor.activity

import android.content.Intent
import android.net.Uri
import app.deeplink.DeepLinkRouter
import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import `in`.torvenor.sdk.gateway.TorvenorActivity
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

/** The e-mandate from its deeplink: the mandate is fetched, signed on the gateway and its outcome submitted. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class ActivityInitiateTorvenorNachTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()


    private fun openAndSign(): Pair<ActivityInitiateTorvenorNach, Intent> {
        server.enqueue(MockResponse().setBody("""{"response":true,"data":{"application_id":7,"mandate_id":"MD-1",
            "customer_identifier":"9876543210","transaction_identifier":9}}"""))
        ApiUrls.setUrl("LENDING", server.url("/").toString())
        answersOnMain()
        val intent = DeepLinkRouter.createIntent(RuntimeEnvironment.getApplication(), Uri.parse("app://enachdigio?src=x"), null)
        val activity = Robolectric.buildActivity(ActivityInitiateTorvenorNach::class.java, intent).setup().get()
        assertEquals("/taltaro/initiate?app_version=7295&provider=TORVENOR", server.takeRequest().path)
        return activity to awaitMain { shadowOf(activity).nextStartedActivityForResult }.intent
    }

    @Test
    fun aSignedMandateIsSubmittedAndTheAnsweredDeeplinkOpens() {
        val (activity, sign) = openAndSign()
        assertEquals(TorvenorActivity::class.java.name, sign.component!!.className)
        assertEquals("MD-1", sign.getStringExtra("document_id"))
        assertEquals("9876543210", sign.getStringExtra("customer_identifier"))
        server.enqueue(MockResponse().setBody("""{"response":true,"data":{"deeplink":"app://home"}}"""))
        shadowOf(activity).receiveResult(sign, 1001, Intent().putExtra("document_id", "MD-1").putExtra("txn_id", "T-7"))

        val submit = server.takeRequest()
        assertEquals("/taltaro/submit", submit.path)
        val body = JSONObject(submit.body.readUtf8())
        assertEquals("true", body.getString("status"))
        assertEquals("7", body.getString("application_id"))
        assertEquals("9", body.getString("transaction_identifier"))
        assertEquals("MD-1", body.getString("mandate_id"))
        assertEquals("success", body.getString("status_message"))
        assertEquals("T-7", JSONObject(body.getString("response")).getString("txn_id"))
        awaitMain { activity.isFinishing.takeIf { it } }
        assertEquals(ActivityHome::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedSignatureIsSubmittedWithItsErrorCodeAndAnAnswerWithoutDeeplinkCloses() {
        val (activity, sign) = openAndSign()
        server.enqueue(MockResponse().setBody("""{"response":false}"""))
        shadowOf(activity).receiveResult(sign, -1000, Intent().putExtra("message", "User cancelled"))

        val body = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals("false", body.getString("status"))
        assertEquals("-1000", body.getString("status_message"))
        assertEquals("User cancelled", JSONObject(body.getString("response")).getString("message"))
        awaitMain { activity.isFinishing.takeIf { it } }
    }
}
