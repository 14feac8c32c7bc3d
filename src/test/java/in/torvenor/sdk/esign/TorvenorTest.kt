package `in`.torvenor.sdk.esign

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import `in`.torvenor.sdk.gateway.TorvenorActivity
import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode
import `in`.torvenor.sdk.gateway.event.model.GatewayEvent
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import `in`.torvenor.sdk.gateway.model.TorvenorException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An e-sign is started on the gateway screen and its result handed to the app's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TorvenorTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.create()
    private val activity = controller.get()
    private val torvenor = Torvenor()
    private val successes = mutableListOf<TorvenorResponse>()
    private val failures = mutableListOf<TorvenorResponse>()

    private fun listen() {
        torvenor.init(activity, TorvenorConfig())
        torvenor.responseListener = object : TorvenorResponseListener {
            override fun onTorvenorSuccess(torvenorResponse: TorvenorResponse) { successes.add(torvenorResponse) }
            override fun onTorvenorFailure(torvenorResponse: TorvenorResponse) { failures.add(torvenorResponse) }
            override fun onGatewayEvent(gatewayEvent: GatewayEvent) {}
        }
        controller.start().resume()
    }

    private fun startAndAnswer(code: Int, data: Intent?): Intent {
        torvenor.start("DOC-1", "9876543210")
        val launched = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(launched, code, data)
        return launched
    }

    @Test
    fun aSignedDocumentIsReportedAsSuccess() {
        listen()
        val launched = startAndAnswer(1001, Intent().putExtra("document_id", "DOC-1").putExtra("txn_id", "T-7"))
        assertEquals(TorvenorActivity::class.java.name, launched.component?.className)
        assertEquals("DOC-1", launched.getStringExtra("document_id"))
        assertEquals("9876543210", launched.getStringExtra("customer_identifier"))
        assertEquals(1, successes.size)
        assertEquals("Success", successes[0].message)
        assertEquals("T-7", successes[0].txnId)
        assertTrue(failures.isEmpty())
    }

    @Test
    fun aCancelledOrLostResultIsAFailure() {
        listen()
        startAndAnswer(-1000, Intent().putExtra("message", "User cancelled"))
        assertEquals("User cancelled", failures[0].message)
        assertEquals("starting_torvenor", failures[0].screen)
        assertEquals(-1000, failures[0].errorCode)

        startAndAnswer(5, null)
        assertEquals(1002, failures[1].code)
        assertEquals("unknown error", failures[1].message)
        assertEquals("DOC-1", failures[1].documentId)
        assertTrue(successes.isEmpty())
    }

    @Test
    fun startNeedsInitAndAListener() {
        val notInitialised = runCatching { torvenor.start("DOC-1", "9876543210") }.exceptionOrNull()
        assertEquals(TorvenorErrorCode.INIT_NOT_CALLED, (notInitialised as TorvenorException).errorCode)
        torvenor.init(activity, TorvenorConfig())
        val noListener = runCatching { torvenor.start("DOC-1", "9876543210") }.exceptionOrNull()
        assertEquals(TorvenorErrorCode.UNIMPLEMENTED_RESPONSE_LISTENER, (noListener as TorvenorException).errorCode)
    }
}
