package com.dorvavo.app.appUseCases.home.activities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import java.io.File
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigRepository
import app.feed.ui.SideMenuAdapter
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.hardUpdate.activities.ActivityHardUpdate
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.appUseCases.requestMoney.ui.activity.ActivityRequestMoney
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityPendingSettlements
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.online
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app2.appUseCases.onboarding.activities.AuthActivity
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.referral.UnifiedDeeplinkAppsflyer
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.Gson
import inappupdate.AppUpdateHelper
import lazy.LazyValue
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import prefs.PreferenceStore

/** The home screen of a signed-in merchant: its calls (or, when they fail, its cache) fill the side menu's merchant, the BP card and both lists; it opens the install and campaign links app2 saved. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivityHomeTest {
    companion object {
        const val ASHA = "\"merchantname\":\"Asha\",\"businessname\":\"Asha Stores\",\"localization\":\"en\""
        var merchant = ASHA
        var txns = "{\"payerName\":\"Ravi\",\"amount\":50,\"status\":\"PAID\"}"
        const val BANNER = """{"image_path":"","deeplink":"dorvavo://requestmoney"}"""
        var banners = BANNER
        /** The bodies of the handshake calls. */
        val sent = java.util.concurrent.ConcurrentLinkedQueue<String>()
        /** Paths the server refuses (HTTP 500). */
        var refused = emptySet<String>()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(if (request.requestUrl!!.encodedPath in refused) 500 else 200).setBody(when (request.requestUrl!!.encodedPath) {
                    "/txns/getmerchantinfo" -> "{\"status\":true,\"data\":{$merchant}}"
                    "/txns/gettxns" -> "{\"status\":true,\"data\":{\"transactions\":[$txns]}}"
                    "/txns/getsettlement" -> "{\"status\":true,\"data\":{\"settlement\":[{\"amount\":70}]}}"
                    "/txns/getbpbalance/homepage" -> "{\"status\":true,\"data\":{\"bpb_items\":[{\"title\":\"Cashback\",\"amount\":\"25\",\"button_visible\":false}]}}"
                    "/txns/campaignConfig/campaign.json" -> "{\"campaignDataModel\":{\"ads\":{\"sale\":\"dorvavo://requestmoney\"}}}"
                    "/txns/handshake" -> with(request.body.clone().readUtf8()) { sent.add(this); if ("key=homepagedata" in this)
                        """{"side_menu_options":[{"title":"Settings"},{"title":"Help"}],"horizontal_banner":[$banners]}""" else "{}" }
                    else -> "{}"
                })
            }
        }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    private fun start(visa: String, before: (ActivityHome) -> Unit = {}): ActivityHome {
        answersOnMain()
        val url = server.url("/txns/").toString()
        for (key in listOf("MERCHANT", "MERCHANT_V2", "HANDSHAKE", "MERCHANT_TRANSACTION", "CONFIG", "ROUTING")) ApiUrls.setUrl(key, url)
        PreferenceStore.getInstance().putString("visa", visa)
        PreferenceStore.getInstance().putString("selected_lang", "en")
        return Robolectric.buildActivity(ActivityHome::class.java).apply { before(get()) }.setup().get()
    }

    @Test
    fun theMerchantsDataAndListsAreShown() {
        val home = start("visa-1")
        val fragment = home.supportFragmentManager.findFragmentById(R.id.main_container) as FragmentHome

        awaitMain { home.findViewById<TextView>(R.id.tv_merchant_name).text.toString().takeIf { it == "ASHA" } }
        assertEquals("Asha Stores", home.findViewById<TextView>(R.id.tv_business_name).text.toString())
        val rows = fragment.txnList
        assertEquals("Ravi  ₹50  PAID", awaitMain { (rows.getChildAt(0) as? TextView)?.text?.toString() })
        assertEquals(View.VISIBLE, awaitMain { fragment.bpCardView.visibility.takeIf { it == View.VISIBLE } })
        assertEquals("Cashback", awaitMain { fragment.bpCardView.recyclerView.getChildAt(0)?.findViewById<TextView>(R.id.title)?.text?.toString() })
        // the row has no button, so no active button ("Lower limit") beside its amount
        assertEquals(View.GONE, fragment.bpCardView.recyclerView.getChildAt(0).findViewById<View>(R.id.insurance_email_exist).visibility)
        fragment.tabs.tab2Container.performClick()
        awaitMain { (rows.getChildAt(0) as? TextView)?.text?.toString()?.takeIf { it == "₹70" } }
    }

    @Test
    fun anUpdateTheConfigAsksForIsOffered() {
        ConfigRepository.config = Gson().fromJson("{\"in_app_update\":1}", BPConfigModel::class.java)
        refused = setOf("/txns/bp_config.json")
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
        start("visa-1") { ReflectionHelpers.getField<LazyValue<AppUpdateHelper>>(it, "mAppUpdateManager").get().appUpdateManager = store }
        awaitMain { store.isConfirmationDialogVisible.takeIf { it } }
        refused = emptySet()
        ConfigRepository.config = null
    }

    @Test
    fun theSideMenuListsTheHomePagesItems() {
        val menu = start("visa-1").findViewById<RecyclerView>(R.id.side_menu_view)
        assertEquals(listOf("Settings", "Help"), awaitMain { (menu.adapter as SideMenuAdapter?)?.options?.map { it.title } })
    }

    @Test
    fun theSideMenuOpensAsTheStartDrawer() {
        val home = start("visa-1")
        home.onNavMenuIconClicked()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_main)
        // the test draws no frames: computeScroll moves the drawer as each frame would
        awaitMain { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); drawer.isDrawerOpen(GravityCompat.START).takeIf { it } }
    }

    @Test
    fun theHeadersMenuIconTurnsTheMerchantsSoundAlertsOnAndItsNameOpensTheSettlementSettings() {
        val home = start("visa-1")
        val header = (home.supportFragmentManager.findFragmentById(R.id.main_container) as FragmentHome).header
        awaitMain { header.merchantNameView.text.toString().takeIf { it == "Asha Stores" } }
        header.menuIcon.performClick()
        assertTrue("enabled=true" in awaitMain { sent.find { "key=update_merchant_tts" in it } })
        header.findViewById<View>(R.id.merchantNameView).performClick()
        assertEquals(ActivitySettlementSetting::class.java.name, awaitMain { shadowOf(home).nextStartedActivity?.component }.className)
    }

    @Test
    fun theHomePagesBannerShowsAndATapOpensItsLink() {
        val home = start("visa-1")
        val pager = (home.supportFragmentManager.findFragmentById(R.id.main_container) as FragmentHome).bannerPager
        awaitMain { pager.adapter }
        awaitMain { pager.findViewById<View>(R.id.banner_image) }.performClick()
        assertEquals(ActivityRequestMoney::class.java.name, awaitMain { shadowOf(home).nextStartedActivity?.component }.className)
    }

    @Test
    fun theFirstOfSeveralBannersIsTheFirstPage() {
        banners = "$BANNER," + BANNER.replace("requestmoney", "sendmoney")
        try {
            val home = start("visa-1")
            val pager = (home.supportFragmentManager.findFragmentById(R.id.main_container) as FragmentHome).bannerPager
            awaitMain { pager.adapter }
            awaitMain { pager.getChildAt(0)?.findViewById<View>(R.id.banner_image) }.performClick()
            assertEquals(ActivityRequestMoney::class.java.name, awaitMain { shadowOf(home).nextStartedActivity?.component }.className)
        } finally {
            banners = BANNER
        }
    }

    @Test
    fun theFetchedConfigStartsTheSmsSync() {
        start("visa-1")
        awaitMain { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("onetime_sms_sync").get().takeIf { it.isNotEmpty() } }
    }

    @Test
    fun aHardUpdateOpensItsScreenInsteadOfTheMerchantsData() {
        merchant = "\"hard_update\":true,\"businessname\":\"Asha Stores\""
        val home = start("visa-1")
        assertEquals(ActivityHardUpdate::class.java.name, awaitMain { shadowOf(home).nextStartedActivity?.component }.className)
        merchant = ASHA
        assertTrue(home.isFinishing)
        assertEquals("Business name", home.findViewById<TextView>(R.id.tv_business_name).text.toString())
    }

    @Test
    fun withoutASessionTheSignInOpens() {
        val home = start("")
        assertEquals(AuthActivity::class.java.name, awaitMain { shadowOf(home).nextStartedActivity?.component }.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun aPushWithoutASessionOpensTheSignInOnce() {
        answersOnMain()
        PreferenceStore.getInstance().putString("visa", "")
        val push = Intent().putExtra("pushBundle", Bundle().apply { putString("url", "requestmoney") })
        val home = Robolectric.buildActivity(ActivityHome::class.java, push).setup().get()
        assertEquals(AuthActivity::class.java.name, awaitMain { shadowOf(home).nextStartedActivity?.component }.className)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun noRecentPaymentsSayWhy() {
        val ravi = txns
        txns = ""
        val rows = (start("visa-1").supportFragmentManager.findFragmentById(R.id.main_container) as FragmentHome).txnList
        assertEquals("No recent upi txn", awaitMain { (rows.getChildAt(0) as? TextView)?.text?.toString()?.ifEmpty { null } })
        txns = ravi
    }

    /** In a sandbox of its own: app2 builds its config client once, at its first call. */
    @Test @Config(instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics", "com.dorvavo.app2.helperPackages.managers.campaign"])
    fun theInstallAndCampaignLinksApp2SavedOpenOnce() {
        SharedPreferenceManager.save("custom_api_url-CONFIG", server.url("/txns/").toString())
        UnifiedDeeplinkAppsflyer().onDeepLinking(DeepLinkResult(DeepLink.AFInAppEventType(JSONObject(
            "{\"is_deferred\":true,\"deep_link_value\":\"dorvavo://pstlt\",\"media_source\":\"ads\",\"campaign\":\"sale\"}")), null))
        awaitMain { SharedPreferenceManager["bp_campaign_key", null] }
        val home = start("visa-1")
        val links = setOf(ActivityRequestMoney::class.java.name, ActivityPendingSettlements::class.java.name)
        val opened = HashSet<String>()
        awaitMain { shadowOf(home).nextStartedActivity?.component?.let { opened.add(it.className) }; opened.takeIf { it.containsAll(links) } }
        assertNull(SharedPreferenceManager["af_deeplink", null] ?: SharedPreferenceManager["bp_campaign_key", null])
    }

    @Test
    fun aLanguageOtherThanTheMerchantsIsSavedAndARefusalSaysSo() {
        merchant = ASHA.replace("\"en\"", "\"hi\"")
        refused = setOf("/txns/handshake")
        online()
        val home = start("visa-1")
        awaitMain { home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == "Something went wrong" } }
        merchant = ASHA
        refused = emptySet()
    }

    @Test
    fun aRefreshShowsTheCachedMerchantWhenTheServerFails() {
        val cache = File(RuntimeEnvironment.getApplication().filesDir, "bp_api_cache").apply { mkdirs() }.resolve("merchantinfo")
        val merchantNamed = { name: String -> "{\"status\":true,\"data\":{\"merchantname\":\"$name\",\"businessname\":\"$name Stores\",\"localization\":\"en\"}}" }
        cache.writeText(merchantNamed("Mira"))
        refused = setOf("/txns/getmerchantinfo")
        val home = start("visa-1")
        val shop = home.findViewById<TextView>(R.id.tv_business_name)
        awaitMain { shop.text.toString().takeIf { it == "Mira Stores" } }
        cache.writeText(merchantNamed("Nila"))
        val fragment = home.supportFragmentManager.findFragmentById(R.id.main_container) as FragmentHome
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(fragment.swipeRefresh, "mListener").onRefresh()
        awaitMain { shop.text.toString().takeIf { it == "Nila Stores" } }
        refused = emptySet()
    }
}
