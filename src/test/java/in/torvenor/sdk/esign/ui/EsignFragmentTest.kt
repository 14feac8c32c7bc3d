package `in`.torvenor.sdk.esign.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.navigation.fragment.NavHostFragment
import com.nsdl.egov.esignaar.NsdlEsignActivity
import com.torletec.dbsekycapi.ESignActivity
import com.torletec.kyc.KycRequest
import esign.handlers.UpiResultHandler
import `in`.torvenor.sdk.esign.R
import `in`.torvenor.sdk.esign.interfaces.AndroidListener
import `in`.torvenor.sdk.esign.interfaces.EsignListener
import `in`.torvenor.sdk.gateway.TorvenorActivity
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gateway screen shows the e-sign page, and the page's answer ends the screen with its result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EsignFragmentTest {
    private val controller = Robolectric.buildActivity(TorvenorActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TorvenorActivity::class.java)
            .putExtra("aar_version", "4.0.9").putExtra("document_id", "DOC-1")
            .putExtra("customer_identifier", "9876543210").putExtra("navigation_graph", R.navigation.esign)
            .putExtra("config", TorvenorConfig().apply { serviceMode = TorvenorServiceMode.OTP }))
        .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        .setup()
    private val activity = controller.get()
    private val fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
        .childFragmentManager.fragments.single() as EsignFragment

    // The screen replaces the process's uncaught-exception handler until it stops.
    @After
    fun stopScreen() {
        controller.pause().stop()
    }

    @Test
    fun theSignedAnswerOfThePageEndsTheScreenWithSuccess() {
        val webView = shadowOf(fragment.binding!!.webView)
        assertNotNull(webView.getJavascriptInterface("androidListener"))
        assertNotNull(webView.getJavascriptInterface("androidEsignListener"))
        assertNotNull(webView.getJavascriptInterface("androidStateChangeListener"))

        AndroidListener(fragment).sendEvent("T-1", null, "{\"npci_txn_id\":\"N-1\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(1001, shadowOf(activity).resultCode)
        assertEquals("Authentication Success", result.getStringExtra("message"))
        assertEquals("N-1", result.getStringExtra("npci_txn_id"))
        assertEquals("DOC-1", result.getStringExtra("document_id"))
    }

    @Test
    fun aFailureAnswerEndsTheScreenWithItsMessage() {
        AndroidListener(fragment).sendFailureEvent("T-1", null, "Signer rejected", "E-12")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1000, shadowOf(activity).resultCode)
        assertEquals("Signer rejected", shadowOf(activity).resultIntent.getStringExtra("message"))
        assertNull(shadowOf(activity).resultIntent.getStringExtra("npci_txn_id"))
    }

    @Test
    fun aFailureAnswerWithoutDataEndsTheScreenWithItsError() {
        AndroidListener(fragment).sendFailureEvent("T-1", null, null, "E-12")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1000, shadowOf(activity).resultCode)
        assertEquals("E-12", shadowOf(activity).resultIntent.getStringExtra("message"))
    }

    @Test
    fun onlyASuccessfulUpiAnswerReportsTheMandateCreated() {
        val webView = shadowOf(fragment.binding!!.webView)
        UpiResultHandler(fragment).onActivityResult(ActivityResult(Activity.RESULT_OK,
            Intent().putExtra("response", "txnId=U1&responseCode=00&Status=SUCCESS&txnRef=R1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(webView.lastEvaluatedJavascript.contains("\"statusCode\":1103"))

        UpiResultHandler(fragment).onActivityResult(ActivityResult(Activity.RESULT_OK,
            Intent().putExtra("response", "txnId=U2&responseCode=ZD&Status=FAILURE")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(webView.lastEvaluatedJavascript.contains("\"statusCode\":1104"))
    }

    @Test
    fun anNsdlSignIsHandedToTheEsignAppAndItsCancelEndsTheScreen() {
        EsignListener(fragment).sendEsignEvent("sign", null, "<Esign txn=\"T-1\"/>", "1234", "DOC-1", "T-1", "NSDL_V2")
        val sign = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(NsdlEsignActivity::class.java.name, sign.component?.className)
        assertEquals("<Esign txn=\"T-1\"/>", sign.getStringExtra("msg"))
        assertEquals("PREPROD", sign.getStringExtra("env"))

        shadowOf(activity).receiveResult(sign, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1000, shadowOf(activity).resultCode)
        assertEquals("Signing cancelled", shadowOf(activity).resultIntent.getStringExtra("message"))
    }

    @Test
    fun aCvlSignGoesToTheAadhaarEsignScreenWithItsRequest() {
        EsignListener(fragment).sendEsignEvent("sign", null, "<Esign AuthMode=\"1\"/>", "1234", "DOC-1", "T-1", "cvl")
        val sign = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ESignActivity::class.java.name, sign.component?.className)
        val request = sign.getSerializableExtra("API_PARAMS") as KycRequest
        assertEquals("<Esign AuthMode=\"1\"/>", request.requestXML)
        assertEquals("UAT", request.environment)
    }
}
