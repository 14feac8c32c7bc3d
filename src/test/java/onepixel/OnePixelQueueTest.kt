package onepixel

import android.net.NetworkCapabilities
import android.os.Looper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.util.concurrent.TimeUnit
import network.NetworkStateReceiver
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** One-pixel events: one raised offline is kept, and sent to the one-pixel service (dev console URL setting) once the network is back. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class OnePixelQueueTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun anEventRaisedOfflineIsSentWhenTheNetworkReturns() {
        ApiUrls.setUrl("ONE_PIXEL", server.url("/px/").toString())
        server.enqueue(MockResponse())
        NetworkStateReceiver.updateConnectionState(null)
        OnePixelQueue.enqueueEvent(hashMapOf("event_name" to "qr_shown", "mid" to "42"))
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        NetworkStateReceiver.updateConnectionState(wifi)
        NetworkStateReceiver.notifyListeners()
        var sent = server.takeRequest(50, TimeUnit.MILLISECONDS)
        repeat(100) { if (sent == null) { shadowOf(Looper.getMainLooper()).idle(); sent = server.takeRequest(50, TimeUnit.MILLISECONDS) } }
        val url = sent!!.requestUrl!!
        assertEquals("/px/", url.encodedPath)
        assertEquals("qr_shown", url.queryParameter("event_name"))
        assertEquals("42", url.queryParameter("mid"))
        val stored = { OnePixelQueue.eventDao.getAll().subscribeOn(OnePixelQueue.scheduler).blockingGet() }
        repeat(100) { if (stored().isNotEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(stored().isEmpty())
    }
}
