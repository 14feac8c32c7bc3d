package com.dorvavo.app.appUseCases.webview.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.NativeLibShadow
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.helperViews.BpWebViewWrapper
import com.dorvavo.app.helperPackages.networking.ApiUrls
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A web page screen looks its key up in the served routes and loads the route's page with the merchant's and its own parameters. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [NativeLibShadow::class])
class ActivityWebViewTest {
    @Test
    fun theRoutedPageIsLoaded() {
        answersOnMain()
        val server = MockWebServer()
        val page = server.url("/pages/offers").toString()
        server.enqueue(MockResponse().setBody("{\"routes\":{\"offers\":{\"url\":\"$page\",\"active\":true}}}"))
        ApiUrls.setUrl("ROUTING", server.url("/routing/").toString())
        val extra = Bundle().apply { putString("key", "offers"); putString("tab", "new") }
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityWebView::class.java).putExtra("extra", extra)
        val screen = Robolectric.buildActivity(ActivityWebView::class.java, intent).setup().get()

        assertEquals("/routing/routing.json", server.takeRequest().path)
        val web = shadowOf(screen.findViewById<BpWebViewWrapper>(R.id.webview).webView)
        val loaded = Uri.parse(awaitMain { web.lastLoadedUrl })
        assertEquals("/pages/offers", loaded.path)
        assertEquals("offers", loaded.getQueryParameter("key"))
        assertEquals("new", loaded.getQueryParameter("tab"))
        server.shutdown()
    }
}
