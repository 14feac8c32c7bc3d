package com.dorvavo.app2.helperPackages.readotp.reader

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorvavo.app2.helperPackages.readotp.models.OtpResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The login OTP is read from the SMS the SMS Retriever hands over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OtpReaderTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
    private val results = mutableListOf<OtpResult>()

    // Only Play services, which holds SEND_PERMISSION, can deliver to the reader.
    private fun deliver(statusCode: Int, message: String? = null) {
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(statusCode))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFirstFourDigitsOfTheSmsAreTheOtp() {
        OtpReader.startOtpRead(activity) { results.add(it) }
        deliver(CommonStatusCodes.SUCCESS, "4821 is your login OTP. Ref 99. FA+9qCX9VSu")
        assertEquals(listOf(OtpResult(true, "4821")), results)
    }

    @Test
    fun aTimeoutFailsTheReadAndAStoppedReaderHearsNothing() {
        val reader = OtpReader.startOtpRead(activity) { results.add(it) }
        deliver(CommonStatusCodes.TIMEOUT)
        assertEquals(listOf(OtpResult(false, errorMsg = "Time out.")), results)
        reader.stopOtpRead()
        deliver(CommonStatusCodes.SUCCESS, "1234")
        assertEquals(1, results.size)
        assertTrue(!results[0].isSuccess)
    }
}
