package com.dorvavo.app.appUseCases.inVoid.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.deeplink.DeepLinkRouter
import co.quarofen.offlineaadhaar.AadhaarData
import co.quarofen.offlineaadhaar.OfflineAadhaarActivity
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** Offline Aadhaar e-KYC from its deeplink: initiate, the capture, the submit of what was captured. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class, ShadowActivityeKyc::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics", "com.dorvavo.app.appUseCases.inVoid.activities"])
class ActivityeKycTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()


    private fun open(initiate: String): ActivityeKyc {
        server.enqueue(MockResponse().setBody(initiate))
        ApiUrls.setUrl("KYC", server.url("/kyc/").toString())
        answersOnMain()
        val intent = DeepLinkRouter.createIntent(RuntimeEnvironment.getApplication(), Uri.parse("app://ekyc?type=bpekyc"), null)
        return Robolectric.buildActivity(ActivityeKyc::class.java, intent).setup().get()
            .also { assertEquals("/kyc/ekyc/initiate", server.takeRequest().path) }
    }

    private fun capture(activity: ActivityeKyc, submitAnswer: String, file: String = "<OfflinePaperlessKyc referenceId=\"R-1\"/>"): IntentForResult {
        val capture = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        server.enqueue(MockResponse().setBody(submitAnswer))
        val xml = File.createTempFile("aadhaar", ".xml").apply { writeText(file) }
        val json = """{"OfflinePaperlessKyc":{"UidData":{"Poi":{"name":"Asha","dob":"01-02-1990","gender":"F"},
            "Poa":{"house":"4","landmark":"Mill","loc":"Ward 2","po":"Kalyan","dist":"Thane","state":"MH","country":"India","pc":"421301"}}}}"""
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK,
            Intent().putExtra("invoid_aadhaar_data", AadhaarData(Uri.fromFile(xml), "4321", json)))
        return capture
    }

    @Test
    fun aCapturedAadhaarFileIsSubmittedAndTheScreenClosesDone() {
        val activity = open("""{"status":true,"mid":"M-1","share_code":"4321"}""")
        val capture = capture(activity, """{"status":true}""")
        assertEquals(OfflineAadhaarActivity::class.java.name, capture.intent.component!!.className)
        assertEquals(616, capture.requestCode)
        assertEquals("M-1", capture.intent.getStringExtra("request_id"))
        assertEquals("4321", capture.intent.getStringExtra("share_code"))
        val submit = server.takeRequest()
        assertEquals("/kyc/ekyc/submit", submit.path)
        val data = JSONObject(submit.body.readUtf8()).getJSONObject("data")
        assertEquals("M-1", data.getString("m_id"))
        assertEquals("true", data.getString("status"))
        assertEquals("4,Mill,Ward 2,Kalyan,Thane,MH,India", data.getString("address"))
        assertEquals("Thane", data.getString("city"))
        assertEquals("Asha", data.getString("name"))
        assertTrue(data.getString("xml_response").contains("referenceId=\"R-1\""))
        awaitMain { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anAadhaarFileNamingADtdThatIsNotBesideItIsSubmittedWhole() {
        capture(open("""{"status":true,"mid":"M-4"}"""), """{"status":true}""",
            "<!DOCTYPE OfflinePaperlessKyc SYSTEM \"offline-kyc.dtd\"><OfflinePaperlessKyc referenceId=\"R-4\"/>")
        val data = JSONObject(server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()).getJSONObject("data")
        assertTrue(data.getString("xml_response").contains("referenceId=\"R-4\""))
    }

    @Test
    fun aRefusedInitiateOffersRetryAndARefusedSubmitClosesCancelled() {
        val activity = open("""{"status":false}""")
        val retry = activity.findViewById<View>(com.dorvavo.app2.R.id.rl_button)
        awaitMain { retry.takeIf { it.isShown } }
        server.enqueue(MockResponse().setBody("""{"status":true,"mid":"M-2"}"""))
        retry.performClick()
        assertEquals("/kyc/ekyc/initiate", server.takeRequest().path)
        capture(activity, """{"status":false}""")
        assertEquals("/kyc/ekyc/submit", server.takeRequest().path)
        awaitMain { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aCancelledCaptureIsReportedWithItsMessage() {
        val activity = open("""{"status":true,"mid":"M-3"}""")
        val capture = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        server.enqueue(MockResponse().setBody("""{"status":false}"""))
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null)
        val data = JSONObject(server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()).getJSONObject("data")
        assertEquals(listOf("M-3", "false", "Cancelled by user"), listOf("m_id", "status", "status_message").map { data.getString(it) })
        assertTrue(data.isNull("response"))
    }
}
