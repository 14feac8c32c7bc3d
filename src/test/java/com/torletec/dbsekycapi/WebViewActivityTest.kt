package com.torletec.dbsekycapi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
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

/** The e-sign page is shown until it reaches the trace URL, which ends the screen with success. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewActivityTest {
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun reachingTheTraceUrlFinishesWithSuccess() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("ESIGN_URL", "https://esign.example/sign?txn=1")
            .putExtra("TRACE_URL", "https://asp.example/done?txn=1")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
        val webView: WebView = activity.webView
        assertEquals("https://esign.example/sign?txn=1", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient

        client.shouldInterceptRequest(webView, request("https://esign.example/next"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        client.shouldInterceptRequest(webView, request("https://asp.example/done?txn=1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(7, shadowOf(activity).resultCode)
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("ERROR", true))
    }
}
