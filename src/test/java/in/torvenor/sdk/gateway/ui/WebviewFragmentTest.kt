package `in`.torvenor.sdk.gateway.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The gateway page is loaded in the web view, and its failures and downloads are handled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebviewFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        .setup().get()
    private val fragment = WebviewFragment()

    init {
        val parent = Fragment()
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        parent.childFragmentManager.beginTransaction().add(fragment, "web").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun after(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theSignInPageLoadsWithTheEventBridge() {
        val webView = shadowOf(fragment.binding!!.webView)
        assertTrue(webView.lastLoadedUrl.startsWith("https://ext.gateway.example/gateway/login?"))
        assertNotNull(webView.getJavascriptInterface("androidGatewayEventListener"))
    }

    @Test
    fun aGatewayFailureShowsTheErrorScreenOtherHostsDoNot() {
        val errorScreen = fragment.binding!!.errorScreen
        fragment.onReceivedError(-6, "net::ERR_CONNECTION_REFUSED", "https://pay.other.example/x")
        fragment.onReceivedError(-6, "net::ERR_CONNECTION_REFUSED", "https://app.gateway.example/favicon.ico")
        after(3)
        assertEquals(View.GONE, errorScreen.errorScreen.visibility)

        fragment.onReceivedError(-6, "net::ERR_CONNECTION_REFUSED", "https://app.gateway.example/doc")
        after(3)
        assertEquals(View.VISIBLE, errorScreen.errorScreen.visibility)
        assertEquals(View.GONE, fragment.binding!!.webView.visibility)
        assertEquals("ERR_CONNECTION_REFUSED", errorScreen.errorCodeText.text.toString())
    }

    @Test
    fun signInFailuresRetryFiveTimesBeforeTheErrorScreen() {
        val errorScreen = fragment.binding!!.errorScreen.errorScreen
        repeat(5) {
            fragment.onReceivedError(-2, "net::ERR_NAME_NOT_RESOLVED", "https://ext.gateway.example/gateway/login?x")
            after(3)
            assertEquals(View.GONE, errorScreen.visibility)
        }
        fragment.onReceivedError(-2, "net::ERR_NAME_NOT_RESOLVED", "https://ext.gateway.example/gateway/login?x")
        after(3)
        assertEquals(View.VISIBLE, errorScreen.visibility)
    }

    @Test
    fun aGoneRendererShowsTheRetryDialog() {
        fragment.onRenderProcessGone(null, null)
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }

    @Test
    fun aDataUrlDownloadIsCachedAndOfferedForSaving() {
        fragment.onDownloadStart("data:text/plain;base64,c2lnbmVk", null, null, "text/plain", 6)
        val cached = File(activity.cacheDir, "torvenor").listFiles()!!.single()
        assertEquals("signed", cached.readText())
        val save = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.action)
        assertEquals(cached.name, save.getStringExtra(Intent.EXTRA_TITLE))
    }

    @Test
    fun loadingProgressAndConnectivityUpdateTheOverlays() {
        val binding = fragment.binding!!
        fragment.viewModel.loadingMessage.set("Opening your bank")
        after(0)
        assertEquals("Opening your bank", binding.loadingMessage.text.toString())
        fragment.viewModel.progress.set(100)
        after(0)
        assertEquals(View.GONE, binding.progressContainer.visibility)
        assertEquals("", binding.loadingMessage.text.toString())

        fragment.viewModel.internet.set(false)
        after(0)
        assertEquals(View.VISIBLE, binding.binderNoInternetContainer.visibility)
        assertEquals(activity.getString(`in`.torvenor.sdk.gateway.R.string.no_internet_connection), binding.no.text.toString())
        fragment.viewModel.internet.set(true)
        after(0)
        assertEquals(View.GONE, binding.binderNoInternetContainer.visibility)
    }
}
