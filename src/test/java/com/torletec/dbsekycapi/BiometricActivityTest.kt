package com.torletec.dbsekycapi

import android.app.Activity
import android.content.Intent
import com.torletec.kyc.KycRequest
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

/** The signer enters a checked Aadhaar number and consents before the fingerprint capture starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BiometricActivityTest {
    private val request = KycRequest().apply {
        requestXML = "<Esign ver=\"2.1\" ts=\"2024-05-01T10:20:30\" txn=\"T-9\" aspId=\"ASP-1\" AuthMode=\"2\"/>"
        environment = "UAT"
    }
    private val activity = Robolectric.buildActivity(BiometricActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BiometricActivity::class.java)
            .putExtra("API_PARAMS", request).putExtra("ASP_TXN", "T-9").putExtra("AUTH_MODE", "2"))
        .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        .setup().get()

    @Test
    fun aCheckedNumberWithConsentStartsTheFingerprintCapture() {
        assertEquals("ASP-1", activity.aspIdView.text.toString())
        assertEquals("T-9", activity.transcIdView.text.toString())
        activity.aadhaarInput.setText("2345-6789-0124")
        activity.consentCheckBox.isChecked = true
        activity.proceedButton.performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DBSFingerprintCaptureActivity::class.java.name, capture.intent.component?.className)
        assertEquals("234567890124", capture.intent.getStringExtra("Aadhaar_No"))
        assertEquals("T-9", capture.intent.getStringExtra("ASP_TXN"))

        activity.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra("ESIGN_RESPONSE_XML", "<EsignResp status=\"1\"/>"))
        assertTrue(activity.isFinishing)
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("ERROR", true))
        assertEquals("<EsignResp status=\"1\"/>", shadowOf(activity).resultIntent.getStringExtra("ESIGN_RESPONSE_XML"))
    }

    @Test
    fun aNumberFailingItsCheckDigitOrWithoutConsentStartsNothing() {
        activity.aadhaarInput.setText("234567890123")
        assertTrue(activity.errorView.text.startsWith("Aadhaar number validation failed"))
        assertFalse(activity.proceedButton.isEnabled)

        activity.aadhaarInput.setText("234567890124")
        assertTrue(activity.proceedButton.isEnabled)
        activity.proceedButton.performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }
}
