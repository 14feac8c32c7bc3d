package com.dorvavo.app2.appUseCases.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.customviews.BpWebViewWrapper
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutePath
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutingManager
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A web page screen opens its page by its key from the saved routes; a route marked external opens in the browser; its page can open the SIM-binding sheet; only the app's own pages get the bridge and may ask for the camera. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class WebViewActivityTest {
    @Test
    fun anExternalRouteOpensInTheBrowserWithThePagesParameters() {
        val routes = hashMapOf("loans" to WebRoutePath("https://pages.example/loans", true, true, true))
        CacheManager.saveInCache("routing.json", routes, object : TypeToken<HashMap<String, WebRoutePath>>() {}.type)
        val intent = Intent().putExtra("extra", Bundle().apply { putString("key", "loans") })
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        var opened: Intent? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
            opened = shadowOf(screen).nextStartedActivity ?: continue
            break
        }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertTrue(opened.dataString!!.startsWith("https://pages.example/loans?"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theAppsPageGetsTheBridgeAndALinkToAnotherSiteLoadsWithoutIt() {
        WebRoutingManager.webRoutes["khata"] = WebRoutePath("https://pages.example/khata", true, false, false)
        try {
            val intent = Intent().putExtra("extra", Bundle().apply { putString("key", "khata") })
            val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            val web = (screen.findViewById<View>(R.id.common_webview) as BpWebViewWrapper).webView!!
            awaitMain { shadowOf(web).lastLoadedUrl?.takeIf { it.startsWith("https://pages.example/khata?") } }
            assertTrue(shadowOf(web).getJavascriptInterface("javascript_obj") is WebSupportJSInterface)
            assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
                override fun getUrl() = Uri.parse("https://news.example/today")
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }))
            assertNull(shadowOf(web).getJavascriptInterface("javascript_obj"))
        } finally {
            WebRoutingManager.webRoutes.remove("khata")
        }
    }

    @Test
    fun anotherSitesAskForTheCameraIsDeniedWithoutAPrompt() {
        WebRoutingManager.webRoutes["khata"] = WebRoutePath("https://pages.example/khata", true, false, false)
        try {
            var denied = false
            BPWebChromeClient(Robolectric.buildActivity(Activity::class.java).setup().get()).onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin() = Uri.parse("https://news.example")
                override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
                override fun grant(resources: Array<String>) {}
                override fun deny() { denied = true }
            })
            assertTrue(denied)
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            WebRoutingManager.webRoutes.remove("khata")
        }
    }

    @Test
    fun thePageOpensTheSimBindingSheetOverTheScreen() {
        val crashes = mutableListOf<Throwable>() // what the sheet's composition throws reaches the thread's handler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val screen = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val web = (screen.findViewById<View>(R.id.common_webview) as BpWebViewWrapper).webView!!
        (shadowOf(web).getJavascriptInterface("javascript_obj") as WebSupportJSInterface).nativeSupport("""{"key":223}""")
        awaitMain { screen.supportFragmentManager.findFragmentByTag("InitiateSimBindingBottomSheet")?.view }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the sheet's screens are composed and drawn
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun theSimBindingSheetComesBackWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(WebViewActivity::class.java).setup()
        val web = (controller.get().findViewById<View>(R.id.common_webview) as BpWebViewWrapper).webView!!
        (shadowOf(web).getJavascriptInterface("javascript_obj") as WebSupportJSInterface).nativeSupport("""{"key":223}""")
        awaitMain { controller.get().supportFragmentManager.findFragmentByTag("InitiateSimBindingBottomSheet")?.view }
        controller.recreate() // as on a rotation
        awaitMain { controller.get().supportFragmentManager.findFragmentByTag("InitiateSimBindingBottomSheet")?.view }
    }
}
