package com.dorvavo.app.helperPackages.baseClasses

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import app.plotline.PlotlineTracker
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.networking.MerchantServer
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.webview.BPWebChromeClient
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.websupport.WebSupportHandler
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface
import insights.feedback.FeedbackBottomSheet
import network2.RetrofitClient
import okio.GzipSource
import okio.buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import so.plotline.insights.InsightsManager

/** The application starts the in-app engagement SDK: its config comes from the local server, and a page's event shows the survey it triggers. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics", "com.dorvavo.app.helperPackages.networking"])
class PlotlineStartTest {
    companion object {
        @JvmStatic @BeforeClass
        fun serve() = MerchantServer.answer("/PLOTLINE/trigger" to """{"data":{"studyId":"s1"}}""",
            "/PLOTLINE/init" to """{"data":{"events":[],"attributes":[],"compositeCodeEvents":[],"studies":[{"id":"s1","triggers":["paid"],
                "questions":[{"id":"q1","type":"PROMPT","title":"How was paying?","buttonText":"Done"}]}]}}""")
    }

    @Test
    fun theStartFetchesTheConfigAndAPagesEventShowsTheSurveyItTriggers() {
        assertEquals("plotline-key-placeholder", MerchantServer.take("/PLOTLINE/init").getHeader("api-key"))
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        awaitMain { InsightsManager.getInstance().isReady.takeIf { it } }
        // The SDK's client answers on the main thread, as on a device (see answersOnMain).
        RetrofitClient.defaultRetrofit = RetrofitClient.defaultRetrofit.newBuilder().callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
        val handler = WebSupportHandler(activity, WebView(activity), BPWebChromeClient(activity), WebSupportHandler.WebSupportData("kyc", null, "7"), null)
        WebSupportJSInterface(handler).nativeSupport("""{"key":110,"payload":{"event_type":"tracking","event_name":"paid","amount":5}}""")
        val sheet = awaitMain { ShadowDialog.getLatestDialog() as? FeedbackBottomSheet }
        assertTrue(sheet.isShowing)
        assertSame(activity, PlotlineTracker.findActivity(sheet.context))
        assertEquals("How was paying?", sheet.findViewById<TextView>(R.id.question_text)!!.text.toString())
        val trigger = JSONObject(GzipSource(MerchantServer.take("/PLOTLINE/trigger").body).buffer().readUtf8())
        assertEquals("paid [\"s1\"] {\"amount\":\"5\"}", "${trigger["triggerEvent"]} ${trigger["studyIds"]} ${trigger["properties"]}")
    }
}
