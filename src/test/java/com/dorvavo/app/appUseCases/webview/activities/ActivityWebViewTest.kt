package com.dorvavo.app.appUseCases.webview.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.config.ConfigRepository
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.helperViews.BpWebViewWrapper
import com.dorvavo.app.helperPackages.networking.ApiUrls
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A web page screen looks its key up in the routes (served, or cached by an earlier start when the server fails)
 * and loads the route's page with its own parameters.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivityWebViewTest {
    private val server = MockWebServer()
    private val routes get() = "{\"routes\":{\"offers\":{\"url\":\"${server.url("/pages/offers")}\",\"active\":true}}}"

    @Before
    fun freshStart() {
        answersOnMain()
        ConfigRepository.routes = null
        ApiUrls.setUrl("ROUTING", server.url("/routing/").toString())
    }

    @After
    fun stop() = server.shutdown()

    private fun loadedPage(): Uri {
        val extra = Bundle().apply { putString("key", "offers"); putString("tab", "new") }
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityWebView::class.java).putExtra("extra", extra)
        val screen = Robolectric.buildActivity(ActivityWebView::class.java, intent).setup().get()
        val web = shadowOf(screen.findViewById<BpWebViewWrapper>(R.id.webview).webView)
        return Uri.parse(awaitMain { web.lastLoadedUrl })
    }

    @Test
    fun theRoutedPageIsLoaded() {
        server.enqueue(MockResponse().setBody(routes))
        val loaded = loadedPage()

        assertEquals("/routing/routing.json", server.takeRequest().path)
        assertEquals("/pages/offers", loaded.path)
        assertEquals("offers", loaded.getQueryParameter("key"))
        assertEquals("new", loaded.getQueryParameter("tab"))
    }

    @Test
    fun cachedRoutesOpenThePageWhenTheServerFails() {
        File(RuntimeEnvironment.getApplication().filesDir, "bp_api_cache").apply { mkdirs() }.resolve("routing.json").writeText(routes)
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals("/pages/offers", loadedPage().path)
    }
}
