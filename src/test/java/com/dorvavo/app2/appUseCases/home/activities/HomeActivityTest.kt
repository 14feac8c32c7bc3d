package com.dorvavo.app2.appUseCases.home.activities

import android.Manifest
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.common.PostNotificationBottomSheet
import com.dorvavo.app2.helperPackages.datapersistence.DorvaVoDatabase
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.datapersistence.entities.OnePixelConsentEvent
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The app2 home: the widget feed the server sends is shown, a web tab loads its page by the server's routes, the referral reward card is shown and acknowledged, and home asks for notifications in its sheet. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class])
class HomeActivityTest {
    companion object {
        /** One server for the class, answering by path: the app2 clients keep the first base URL they are built with. */
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.path!!.substringBefore('?')) {
                    "/api/ui/v1/home" -> """{"success": true, "data": {"bottom_nav": {"views": [
                        {"view_id": "nav", "elements": [{"element_id": "h", "title": {"text": "Home"}}]},
                        {"view_id": "web", "elements": [{"element_id": "o", "title": {"text": "Offers"}, "cta": {"on_click_action": {"value": "app://web?key=offers"}}}]}]},
                        "global_settings": {"background": {"type": "COLOUR", "value": "#ffffff"}}, "floating_widget": {"views": [{"elements": [
                        {"title": {"text": "Help", "colour": "#000000"}, "background": {"base": {"type": "COLOUR", "value": "#ffffff"}}}]}]},
                        "presentation": [{"section": "GRID_2", "views": [{"view_id": "v", "subtype": "GRID_G0", "elements": [
                        {"element_id": "e", "title": {"text": "Profile"}, "cta": {"on_click_action": {"type": "redirect_to_profile"}}}]}]}]}}"""
                    "/max/merchant-notification/banner" -> """{"success": true, "data": {"notificationId": 7, "metaData": [{"value": "150.75"}]}}"""
                    "/cfg/routingprod/routing.json" -> """{"routes": {"offers": {"url": "https://pages.example/offers", "active": true}}}"""
                    else -> "{}"
                })
            }
        }
    }

    private fun View.find(test: (View) -> Boolean): View? = if (test(this)) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(test) } }

    @Before
    fun pointTheAppAtTheServer() {
        SharedPreferenceManager.save("custom_api_url-MAX_V2_URL", server.url("/api/").toString())
        SharedPreferenceManager.save("custom_api_url-ROUTING", server.url("/cfg/").toString())
        SharedPreferenceManager.save("custom_api_url-MAX_URL", server.url("/max/").toString())
    }

    @Test
    fun aConsentEventLeftUnsentIsSentWhenHomeOpens() {
        thread { DorvaVoDatabase.getInstance()!!.onePixelConsent().insert(OnePixelConsentEvent("ev-1", """{"event_id":"ev-1","consent":"CAMERA"}""")) }.join()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val sent = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path == "/api/max/user-consent" }
        assertEquals("""[{"event_id":"ev-1","consent":"CAMERA"}]""", sent.body.readUtf8())
    }

    @Test
    fun theServersFeedIsShownAndAWebTabLoadsItsRoute() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val root = home.findViewById<View>(android.R.id.content)
        awaitMain { root.find { it is TextView && it.text.toString() == "Profile" } }

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = 1
        val page = awaitMain { root.find { it is WebView }?.let { shadowOf(it as WebView).lastLoadedUrl } }
        assertEquals("https://pages.example/offers", page.substringBefore('?'))
    }

    @Test
    fun homeShowsTheReferralRewardAndAcknowledgesIt() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val card = awaitMain { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull()?.findViewById<TextView>(R.id.reward_amount) }
        assertEquals("₹150", card.text.toString())
        val ack = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path == "/max/merchant-notification/banner/acknowledge" }
        assertEquals("""{"notification_id":7,"status":1}""", ack.body.readUtf8())
    }

    @Test
    fun homeAsksForNotificationsInItsSheet() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val sheet = awaitMain { ShadowDialog.getShownDialogs().filterIsInstance<PostNotificationBottomSheet>().firstOrNull() }
        sheet.findViewById<View>(R.id.allow_btn1)!!.performClick()
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(1555, asked.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)
    }
}
