package com.dorvavo.app2.appUseCases.home.activities

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.room.g0_2
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.dorvavo.app2.appUseCases.common.PostNotificationBottomSheet
import com.dorvavo.app2.appUseCases.home.fragments.HomeFragment
import com.dorvavo.app2.appUseCases.home.fragments.HomeFragmentListener
import com.dorvavo.app2.appUseCases.home.fragments.HomeWebFragment
import com.dorvavo.app2.appUseCases.home.models.TabsData
import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter
import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityView
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import com.dorvavo.app2.appUseCases.v2.beans.BottomNavBean
import com.dorvavo.app2.appUseCases.v2.beans.HomeBean
import com.dorvavo.app2.databinding.ActivityHomeV2Binding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.managers.dialog.DialogManager
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.horcrux.malfoy.io_speaker.services.BpNotificationBinderService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The app2 home: a header, one page per bottom-navigation tab (the native widget feed for the
 * home tab, a web page for the others) and an error page when nothing could be loaded.
 */
class HomeActivity : BaseActivity(), HomeActivityView, HomeFragmentListener {

    private lateinit var binding: ActivityHomeV2Binding
    private lateinit var presenter: HomeActivityPresenter
    private var tabs: List<TabsData> = emptyList()
    private var toolbarColorAnimator: ValueAnimator? = null

    /**
     * Whether the widget feed is scrolled to its top; HomeFragment allows pull-to-refresh only
     * then.
     */
    var recyclerViewOnTop = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = HomeActivityPresenter(this, this)

        binding.homeFragmentViewPager.isUserInputEnabled = false
        binding.homeFragmentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Web tabs are created lazily and load their page when first shown.
                (findTabFragment(position) as? HomeWebFragment)?.executePendingReloadTask()
            }
        })
        binding.errorPage.retryBtn.setOnClickListener { onApiErrorRetryClick(this, it) }
        binding.viewHeader.vernacIv.setOnClickListener { onVernacularIconClick(this, it) }
        EventBus.getDefault().register(this)

        lifecycleScope.launch {
            presenter.bannerDeepLinkEvent.collect { DeeplinkManager.performAction(this@HomeActivity, it) }
        }
        showLoading()
        presenter.getHomeOptionsData()
        presenter.loadConfigAndRouting()
        presenter.checkReferralId()
        presenter.getFullScreenNotificationState()
        presenter.initJuspayIfNeeded(this)
        lifecycleScope.launch(Dispatchers.IO) { presenter.uploadOnePixelConsentEvent() }
        // From Android 13 home asks for notifications in its sheet; a banner deeplink that comes meanwhile is
        // kept until the sheet is refused or the permission is answered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionsManager.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            binding.root.post(g0_2(PostNotificationBottomSheet(this, {}, presenter::navigateToBannerDeeplink), 3))
        }
        presenter.getBannerDeeplink { DeeplinkManager.performAction(this, it) }
        // The refer-and-earn reward card: the server hears whether it was shown (status 1) or not (0).
        presenter.showReferPopUp { presenter.acknowledgeReferralBanner(DialogManager.showReferDialog(this, it)) }
        presenter.getDeferredDeeplink()?.let {
            presenter.deleteDeferredDeeplink()
            DeeplinkManager.performAction(this, it)
        }
        initMobileAds(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A deeplink that brings home to the front is handled at once.
        intent.data?.let { DeeplinkManager.performAction(this, it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1555 is the notification sheet's request.
        if (requestCode == 1555) {
            PostNotificationBottomSheet.onRequestPermissionResult(requestCode, permissions, grantResults)
            presenter.navigateToBannerDeeplink()
        }
    }

    override fun onDestroy() {
        toolbarColorAnimator?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onHomeOptionsSuccess(body: HomeBean) {
        hideLoading()
        binding.errorLayout.hide()
        presenter.setHomePageData(body)
        val newTabs = body.bottomNav?.tabList.orEmpty()
        // The pages are built once; later loads of the same tabs only refresh the widget feed.
        if (tabs.isNotEmpty() && tabs == newTabs) {
            onUpdateWidgetsData(body)
            return
        }
        tabs = newTabs
        setupHeader(body)
        setupTabs(body)
    }

    override fun onUpdateWidgetsData(body: HomeBean) {
        supportFragmentManager.fragments.filterIsInstance<HomeFragment>().forEach { it.onUpdateWidgetsData(body) }
    }

    override fun onApiError(error: String?) {
        hideLoading()
        binding.errorPage.somethingWentWrongTxt.text = error
        binding.errorLayout.show()
    }

    override fun onApiError(errorCode: Int, errorMessage: String?) {
        onApiError(errorMessage)
    }

    override fun onHomeFragmentRefreshed() {
        presenter.getHomeOptionsData(true)
    }

    override fun onRefreshIntentReceived() {
        supportFragmentManager.fragments.filterIsInstance<HomeWebFragment>().forEach { it.reloadHomeWeb() }
    }

    /**
     * Moves the header's colour to bgColor while the feed is at its top, and to white once it is
     * scrolled, over duration milliseconds.
     */
    fun updateToolbarBackground(isAtTop: Boolean, bgColor: String, duration: Int) {
        recyclerViewOnTop = isAtTop
        val header = binding.viewHeader.headerContainer
        val target = if (isAtTop) parseColor(bgColor) else Color.WHITE
        val current = (header.background as? ColorDrawable)?.color ?: Color.WHITE
        if (current == target) return
        toolbarColorAnimator?.cancel()
        toolbarColorAnimator = ValueAnimator.ofArgb(current, target).apply {
            this.duration = duration.toLong()
            addUpdateListener { header.setBackgroundColor(it.animatedValue as Int) }
            start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMerchantQRActivated(event: MerchantQRActivatedEvent) {
        // A newly activated QR changes what the feed shows, so it is loaded again.
        if (event.isActivated) presenter.getHomeOptionsData(true)
    }

    private fun setupHeader(body: HomeBean) {
        val topNav = body.topNav ?: return
        with(binding.viewHeader) {
            headerContainer.setBackgroundColor(parseColor(topNav.sectionBgColor))
            drawerTv.text = topNav.drawer?.title?.text
            drawerContainer.setOnClickListener { onHeaderClick(topNav.drawer?.event?.eventName, topNav.drawer?.deeplink) }
            helpTv.text = topNav.help?.text?.text
            helpContainer.setOnClickListener { onHeaderClick(topNav.help?.event?.eventName, topNav.help?.deeplink) }
            notificationIv.setOnClickListener {
                onHeaderClick(topNav.notificationCta?.event?.eventName, topNav.notificationCta?.deeplink)
            }
        }
    }

    private fun onHeaderClick(eventName: String?, deeplink: String?) {
        if (!eventName.isNullOrEmpty()) AnalyticsManager.recordEvent(eventName)
        DeeplinkManager.performAction(this, deeplink)
    }

    private fun setupTabs(body: HomeBean) {
        val notifDeeplink = intent.data?.toString()
        val isFromAuth = intent.getBooleanExtra("isFromAuth", false)
        // Every page is kept, so a web tab exists (unloaded) when it is first selected and can load then.
        binding.homeFragmentViewPager.offscreenPageLimit = tabs.size.coerceAtLeast(1)
        binding.homeFragmentViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            override fun createFragment(position: Int): Fragment {
                val tab = tabs[position]
                return if (tab.isHomeType) HomeFragment.newInstance(isFromAuth, notifDeeplink, body)
                else HomeWebFragment.newInstance(tab.deeplink ?: tab.url ?: "", null, position != 0)
            }
        }
        val menu = binding.bottomNavigation.menu
        menu.clear()
        tabs.forEachIndexed { index, tab -> menu.add(Menu.NONE, index, index, tab.title) }
        // With a single page there is nothing to switch between.
        if (tabs.size < 2) binding.bottomNavigation.hide() else binding.bottomNavigation.show()
        val bottomNav = body.bottomNav
        if (bottomNav != null) {
            binding.bottomNavigation.setOnItemSelectedListener { onFooterItemSelected(bottomNav, this, it) }
        }
    }

    private fun findTabFragment(position: Int): Fragment? =
        supportFragmentManager.findFragmentByTag("f" + binding.homeFragmentViewPager.adapter?.getItemId(position))

    private fun parseColor(color: String?): Int = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        Color.WHITE
    }

    /**
     * Posted on the event bus when the merchant's details arrive; isActivated tells whether the
     * merchant's QR is active.
     */
    class MerchantQRActivatedEvent(val isActivated: Boolean)

    companion object {
        /** Set once the mobile ads SDK has finished its start-up. */
        @JvmStatic
        var mobileAdsInitialized = false

        @JvmStatic
        fun initMobileAds(activity: HomeActivity) {
            MobileAds.initialize(activity, HomeActivityInitListener())
        }

        @JvmStatic
        fun onAdsInitializationComplete(initializationStatus: InitializationStatus) {
            mobileAdsInitialized = true
        }

        @JvmStatic
        fun onApiErrorRetryClick(activity: HomeActivity, view: View) {
            activity.binding.errorLayout.hide()
            activity.showLoading()
            activity.presenter.getHomeOptionsData(true)
        }

        @JvmStatic
        fun onVernacularIconClick(activity: HomeActivity, view: View) {
            activity.presenter.getHomePageData()?.topNav?.vernacular?.event?.eventName?.let {
                AnalyticsManager.recordEvent(it)
            }
            activity.screenRouter.openLanguageSelection(
                sourceScreen = LanguageSelectionActivity.Companion.SourceScreen.Home
            )
        }

        /** Shows the page of the tapped tab; the returned true marks the item as selected. */
        @JvmStatic
        fun onBottomNavItemSelected(activity: HomeActivity, item: MenuItem): Boolean {
            activity.binding.homeFragmentViewPager.setCurrentItem(item.itemId, false)
            return true
        }

        /** Records the tapped tab's event, then shows its page. */
        @JvmStatic
        fun onFooterItemSelected(bottomNav: BottomNavBean, activity: HomeActivity, item: MenuItem): Boolean {
            bottomNav.tabList?.getOrNull(item.itemId)?.event?.eventName?.let { AnalyticsManager.recordEvent(it) }
            return onBottomNavItemSelected(activity, item)
        }

        /** Whether the app may read notifications (notification listener access). */
        @JvmStatic
        fun checkNotificationPermissionStatus(): Boolean {
            val context = DorvaVoApplication.context
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
        }

        /**
         * Starts the service that reads other apps' payment notifications aloud when start and
         * isEnable are both true, and stops it otherwise.
         */
        @JvmStatic
        @JvmOverloads
        fun startInterOperableService(start: Boolean, isEnable: Boolean = true) {
            val context = DorvaVoApplication.context
            val intent = Intent(context, BpNotificationBinderService::class.java)
            try {
                if (start && isEnable) ContextCompat.startForegroundService(context, intent)
                else context.stopService(intent)
            } catch (e: Exception) {
                e.logOnFirebase()
            }
        }
    }
}
