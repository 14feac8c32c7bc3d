package com.dorvavo.app2.websupport

import android.provider.Settings
import android.webkit.WebView
import com.cysazo.api.UpiServer
import com.dorvavo.app.appUseCases.splash.activities.ActivitySplash
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app2.appUseCases.webview.BPWebChromeClient
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plugin.config.PluginConfig
import prefs.PreferenceStore

/** The app2 page's UPI calls after the app is started again by a signed-in merchant: the splash starts the UPI SDK, whose servers are here. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class UpiPageTest {
    private lateinit var web: WebView
    private lateinit var bridge: WebSupportJSInterface

    private fun js() = shadowOf(web).lastEvaluatedJavascript ?: ""

    @Before
    fun restart() {
        PreferenceStore.getInstance().putString("upiid", "shop@bank")
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "aid-1")
        UpiServer.reply = """{"response":"0","SeqNo":"SEQ","message":"ok","UserProfile":"P-7"}"""
        answersOnMain()
        val config = MockWebServer().apply { enqueue(MockResponse().setBody("""{"security_configuration":{"rootDetectionConfig":{"checkRooted":false},""" +
            """"usbDebuggingConfig":{"checkUsbDebugging":false},"fridaDetectionConfig":{"checkFridaCaseFirst":false,"checkFridaCaseSecond":false}}}""")) }
        ApiUrls.setUrl("CONFIG", config.url("/").toString())
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        awaitMain { shadowOf(splash).nextStartedActivity }
        PluginConfig.publicKey = UpiServer.publicKey
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        web = WebView(activity)
        activity.setContentView(web)
        val handler = WebSupportHandler(activity, web, BPWebChromeClient(activity), WebSupportHandler.WebSupportData("upi", null, "7"), null)
        web.addJavascriptInterface(WebSupportJSInterface(handler), "javascript_obj")
        bridge = shadowOf(web).getJavascriptInterface("javascript_obj") as WebSupportJSInterface
    }

    @Test
    fun theFirstSdkCallAnswersWithTheProfile() {
        bridge.nativeSupport("""{"key":149}""")
        UpiServer.await { js().isNotEmpty() }
        assertEquals("javascript: onSDKInitialised(true, 'P-7')", js())
    }

    @Test
    fun theChosenBankIsTheAccountListsProvider() {
        bridge.nativeSupport("""{"key":155,"selectedBankId":"bank-9","payerName":"Asha","linkType":"MOBILE","aadharrCons":"Y","mandateAppId":"m-1"}""")
        val list = { UpiServer.sent.map { it.second }.firstOrNull { it.optString("api") == "/api/psp/v2/la" } }
        UpiServer.await { list() != null }
        assertEquals("bank-9", list()!!.getString("accountProvider"))
    }
}
