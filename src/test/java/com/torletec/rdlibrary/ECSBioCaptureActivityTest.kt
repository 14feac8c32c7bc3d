package com.torletec.rdlibrary

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pidoptions.NameValuePair
import java.io.Serializable
import java.security.MessageDigest
import java.util.Base64

/** A biometric capture is handed to the RD service with its PID options; its failures end the capture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ECSBioCaptureActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <A : Activity> start(type: Class<A>, vararg extras: Pair<String, Serializable>): A {
        val intent = Intent(app, type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(type, intent).create().get()
        // The request is built on a worker thread that posts back to the main thread.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing || shadowOf(activity).peekNextStartedActivityForResult() != null) break
            Thread.sleep(10)
        }
        return activity
    }

    private fun installRdService(action: String) = shadowOf(app.packageManager).addResolveInfoForIntent(Intent(action),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "rd.service"; name = "Rd" } })

    private fun wadhOf(text: String) = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))

    private fun errorOf(activity: Activity): String? {
        assertEquals(-999, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getStringExtra("ERROR_MESSAGE")
    }

    @Test
    fun aFaceCaptureGoesToTheRdServiceWithItsPidOptions() {
        val activity = start(ECSBioCaptureActivity::class.java, "DEVICETYPE" to "FACE")
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(3, capture.requestCode)
        assertEquals("in.gov.uidai.rdservice.face.CAPTURE", capture.intent.action)
        assertTrue(activity.txnId.isNotEmpty())
        assertEquals("<PidOptions ver=\"1.0\"><Opts wadh=\"${wadhOf("2.5PYYYY")}\"/><CustOpts><Param name=\"txnId\" value=\"${activity.txnId}\"/>" +
            "<Param name=\"language\" value=\"en\"/></CustOpts><Demo></Demo></PidOptions>", capture.intent.getStringExtra("request"))
    }

    @Test
    fun aFingerprintCaptureGoesToTheRdServiceWithItsWadhAndCustomOptions() {
        installRdService("in.gov.uidai.rdservice.fp.CAPTURE")
        val option = NameValuePair().apply { name = "purpose"; value = "auth" }
        val capture = shadowOf(start(ECSBioCaptureActivity::class.java, "DEVICETYPE" to "F", "CUSTPOTS" to arrayListOf(option))).nextStartedActivityForResult
        assertEquals(1, capture.requestCode)
        assertEquals("<PidOptions ver=\"1.0\"><Opts wadh=\"${wadhOf("2.5FYYYY")}\"/><CustOpts><Param name=\"purpose\" value=\"auth\"/></CustOpts>" +
            "<Demo></Demo></PidOptions>", capture.intent.getStringExtra("PID_OPTIONS"))
    }

    @Test
    fun eachRdServiceIsReturnedWithItsInfo() {
        installRdService("in.gov.uidai.rdservice.fp.INFO")
        val activity = start(ECSBioInfoActivity::class.java)
        val query = shadowOf(activity).nextStartedActivityForResult
        activity.onActivityResult(query.requestCode, Activity.RESULT_OK, Intent().putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"fp\"/>"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("[{\"packageName\":\"rd.service\",\"rdServiceInfo\":{\"status\":\"READY\",\"info\":\"fp\"}}]",
            shadowOf(activity).resultIntent.getStringExtra("DEVICE_INFOS"))
    }

    @Test
    fun aCaptureOfAnUnknownTypeBadDemographicsOrAFailedServiceEndsWithItsError() {
        assertTrue(errorOf(start(ECSBioCaptureActivity::class.java, "DEVICETYPE" to "T"))!!.startsWith("Invalid Device Type specified"))
        assertEquals("Invalid Demographic XML specified",
            errorOf(start(ECSBioCaptureActivity::class.java, "DEVICETYPE" to "FACE", "DEMOXML" to "<Demo lang=")))
        val answered = start(ECSBioCaptureActivity::class.java, "DEVICETYPE" to "FACE")
        answered.onActivityResult(3, 5, null)
        assertEquals("RD Service Error. Code : 5", errorOf(answered))
    }

    @Test
    fun aCaptureTheRdServiceAnswersIsReturnedWithItsPidData() {
        val finger = start(ECSBioCaptureActivity::class.java, "DEVICETYPE" to "FACE")
        finger.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra("PID_DATA", "<PidData/>"))
        val face = start(ECSBioCaptureActivity::class.java, "DEVICETYPE" to "FACE")
        face.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("response", "<PidData/>"))
        for (activity in listOf(finger, face)) {
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("<PidData/>", shadowOf(activity).resultIntent.getStringExtra("PID_DATA"))
        }
    }

    @Test
    fun theWadhHashesVersionAuthTypesAndFlags() {
        val expected = MessageDigest.getInstance("SHA-256").digest("2.5FOYNYY".toByteArray())
        assertArrayEquals(expected, ECSBioCaptureActivity.computeWadhHash("2.5", true, false, true, false, false, true, true))
        val none = runCatching { ECSBioCaptureActivity.computeWadhHash("2.5", false, false, false, false, true, true, true) }
        assertEquals("Invalid value for Ra for generating Wadh", none.exceptionOrNull()?.message)
    }
}
