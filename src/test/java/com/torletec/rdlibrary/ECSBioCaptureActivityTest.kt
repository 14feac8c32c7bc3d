package com.torletec.rdlibrary

import android.app.Activity
import android.content.Intent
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
import java.io.Serializable
import java.security.MessageDigest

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
        assertEquals("<PidOptions ver=\"1.0\"><CustOpts></CustOpts><Demo></Demo></PidOptions>",
            capture.intent.getStringExtra("request"))
        assertEquals("en", activity.language)
        assertTrue(activity.txnId.isNotEmpty())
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
