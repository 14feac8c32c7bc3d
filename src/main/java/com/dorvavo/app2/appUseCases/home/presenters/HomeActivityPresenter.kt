/*
 * Drives the home screen. It loads home data through a cache-aware use case, maps each response
 * into a HomeBean and hands it to the view. On error it falls back to the stored cache.
 * homePageData holds the latest bean shown, and the error path and the delayed widget render both
 * read or replace it. Banner deeplinks either go straight to a callback or are held while a
 * notification bottom sheet is in progress, and navigateToBannerDeeplink later sends them out
 * through bannerDeepLinkEvent. Network subscriptions go to attachLifecycle, while widget fetches
 * and their delayed renders are torn down in onDestroy.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner
import com.dorvavo.app2.appUseCases.common.PostNotificationBottomSheet
import com.dorvavo.app2.appUseCases.home.models.ReferAcknowledgeData
import com.dorvavo.app2.appUseCases.home.models.ReferPopUpData
import com.dorvavo.app2.appUseCases.v2.beans.HomeBean
import com.dorvavo.app2.appUseCases.v2.mapper.DynamicWidgetMapper
import com.dorvavo.app2.appUseCases.v2.mapper.HomeMapper
import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.analytics.OnePixelConsentEventTracker
import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.datapersistence.DorvaVoDatabase
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.extensions.getErrorMsg
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.config.models.JuspayConfig
import com.dorvavo.app2.helperPackages.managers.juspay.HyperSdkManager
import com.dorvavo.app2.helperPackages.managers.juspay.JuspayBaseCallback
import com.dorvavo.app2.helperPackages.managers.notification.FullScreenNotificationManager
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutingManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeActivityPresenter(private val view: HomeActivityView, lifecycle: LifecycleOwner) :
    BasePresenter(lifecycle) {

    /**
     * Built once on first use, so every home fetch goes through the same use case and
     * HomeCacheRepoImpl instance.
     */
    private val fetchHomeDataUseCase: FetchHomeDataUseCase by lazy {
        FetchHomeDataUseCase(HomeCacheRepoImpl())
    }
    private var mReferIdDisposable: Disposable? = null
    /**
     * Holds the referral check in flight; checkReferralId uses it to skip a second request until
     * this one is disposed.
     */
    private var expReferIdDisposable: Disposable? = null
    /**
     * Holds a deeplink that arrived while the notification bottom sheet was in progress, until
     * navigateToBannerDeeplink emits and clears it.
     */
    private var bannerDeeplink: String? = null
    /**
     * When true, a valid banner deeplink is not passed to the caller's callback; the held path
     * above ignores this flag.
     */
    private var blockBannerApi: Boolean = false
    /**
     * Only the most recently posted widget render is kept here; earlier ones stay queued on the
     * handler.
     */
    private var runnable: Runnable? = null
    /**
     * Holds only the widget-fetch subscriptions, which are cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created with no replay and no buffer, so an emit with no collector subscribed is dropped
     * rather than kept for a later collector.
     */
    private val _bannerDeepLinkEvent = MutableSharedFlow<String>()
    val bannerDeepLinkEvent: SharedFlow<String> = _bannerDeepLinkEvent.asSharedFlow()

    /**
     * Runs as a side subscription started from getHomeOptionsData, so the widget-filled bean
     * reaches the view after the plain bean. For example, if the widgets return 300 ms after the
     * main render, the view updates again about 800 ms after it. An empty result or an error
     * leaves the view unchanged.
     */
    private fun fetchWidgetByIds(widgetIds: List<String>, response: HomeResponse) {
        val disposable = GetWidgetByIdsUseCase().fetchWidgetByIds(widgetIds, response)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    val homeData = HomeMapper().mapToHomeBean(it, false)
                    homePageData = homeData
                    // onDestroy removes every pending runnable from the handler. The 500 ms delay
                    // lets the main home render happen first, and this widget-filled result then
                    // replaces it.
                    runnable = Runnable { view.onHomeOptionsSuccess(homeData) }
                    runnable?.let { it1 ->
                        handler.postDelayed(it1, 500)
                    }
                }
            }, {
                it.logOnFirebase()
            })
        compositeDisposable.add(disposable)
    }

    private var homePageData: HomeBean? = null
    /**
     * The use case may emit a cached and then a fresh response; each emission replaces
     * homePageData and re-renders. The returned Disposable lets the caller stop the stream before
     * the lifecycle does.
     */
    fun getHomeOptionsData(ignoreCache: Boolean = false): Disposable {
        return fetchHomeDataUseCase.execute(ignoreCache).subscribeOn(Schedulers.io()).map {
            // Only a fresh response starts a widget fetch. The fetch is started inside map on the
            // io thread, so it runs alongside delivery of the mapped bean.
            if (it.cachedData != true) {
                val widgetIds: List<String> = DynamicWidgetMapper().findDynamicIds(it)
                fetchWidgetByIds(widgetIds, it)
            }
            HomeMapper().mapToHomeBean(it, true)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            homePageData = it
            view.onHomeOptionsSuccess(it)
        }, { err ->
            err.logOnFirebase()
            // A fresh bean already on screen is kept as is. Only when nothing, or only cached
            // data, has been shown does the code fall back to the stored response.
            if (homePageData != null && !homePageData!!.isCache) return@subscribe
            val homeData = HomeCacheRepoImpl().getCachedData()
            // Dynamic widget views are stripped from the cached response, because no widget fetch
            // runs on this path.
            DynamicWidgetMapper().removeAllViews(homeData)
            if (homeData != null) {
                val data = HomeMapper().mapToHomeBean(homeData, true)
                homePageData = data
                view.onHomeOptionsSuccess(data)
            } else view.onApiError(err.getErrorMsg())
        }).apply { attachLifecycle(lifeCycleOwner) }
    }

    fun acknowledgeReferralBanner(referAcknowledgeData: ReferAcknowledgeData) {
        ApiManager.acknowledgeReferralBanner(referAcknowledgeData).ioToMain()
            .subscribe({}, {}).attachLifecycle(lifeCycleOwner)
    }

    /**
     * If the call fails, the stored id is kept, so a later call retries it.
     */
    fun checkReferralId() {
        //return immediately if the previous call has not been completed.
        if (expReferIdDisposable != null && !expReferIdDisposable!!.isDisposed) return

        val referralId = SharedPreferenceManager.get("referralId", null)

        if (referralId != null && referralId.isValidString()) {
            expReferIdDisposable =
                ApiManager.checkReferralCode(referralId).ioToMain().map {
                    // Runs only when the check emits a result, so the id is removed once per
                    // successful check.
                    SharedPreferenceManager.delete("referralId")
                    it
                }.subscribe({
                }, {
                    it.logOnFirebase()
                }).apply { attachLifecycle(lifeCycleOwner) }
        }
    }

    fun deleteDeferredDeeplink() {
        SharedPreferenceManager.delete("af_deeplink")
    }

    fun getBannerDeeplink(onDeeplinkAvailable: (String) -> Unit) {
        // delay re-emits on the main thread scheduler, so the callbacks below run on the main
        // thread.
        ApiManager.getBannerStatus().ioToMain().delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                // While the sheet is in progress, whatever deeplink arrives, even null, replaces
                // any held one, and the callback is skipped.
                if (PostNotificationBottomSheet.isInProgress) {
                    bannerDeeplink = it.deeplink
                } else if (it.deeplink.isValidString()) {
                    if (!blockBannerApi) {
                        onDeeplinkAvailable.invoke(it.deeplink!!)
                    }
                }
            }, {
                it.logOnFirebase()
            }).attachLifecycle(lifeCycleOwner)
    }

    fun getDeferredDeeplink(): String? {
        return SharedPreferenceManager.get("af_deeplink", null)
    }

    /**
     * Sets the flag asynchronously when the utility answers; if mApp2Utility is null, nothing
     * changes.
     */
    fun getFullScreenNotificationState() {
        AppConfigurationManager.mApp2Utility?.getFullScreenNotificationState { enabled ->
            FullScreenNotificationManager.isNotificationEnable = enabled
        }
    }

    fun getHomePageData(): HomeBean? {
        return homePageData
    }

    fun setHomePageData(data: HomeBean?) {
        homePageData = data
    }

    fun setBlockBannerApi(blockBannerApi: Boolean) {
        this.blockBannerApi = blockBannerApi
    }

    /**
     * When the configuration has not been loaded yet, it is refreshed first; either way Juspay
     * starts only if its config exists and isEnable is true.
     */
    fun initJuspayIfNeeded(activity: FragmentActivity) {
        val appConfiguration = AppConfigurationManager.appConfiguration
        if (appConfiguration == null) {
            AppConfigurationManager.refreshAppConfig().subscribe({
                it.juspayConfig?.apply {
                    if (this.isEnable) {
                        initJuspayInner(activity, this)
                    }
                }
            }, {
                it.logOnFirebase()
            }).attachLifecycle(lifeCycleOwner)
        } else {
            appConfiguration.juspayConfig?.apply {
                if (this.isEnable) {
                    initJuspayInner(activity, this)
                }
            }
        }
    }

    /**
     * Builds {"requestId", "service", "payload": {"action", "merchantId", "clientId",
     * "environment"}} from the config, with a new random requestId on each call.
     */
    private fun initJuspayInner(activity: FragmentActivity, juspayConfig: JuspayConfig) {
        // 0 means the SDK has not been initiated yet
        if (HyperSdkManager.getInitStatus() == 0) {

            val requestId: String = UUID.randomUUID().toString()
            val json = JSONObject()
            json.put("requestId", requestId)
            json.put("service", juspayConfig.service)

            val payload = JSONObject()
            payload.put("action", juspayConfig.action)
            payload.put("merchantId", juspayConfig.merchant)
            payload.put("clientId", juspayConfig.client)
            payload.put("environment", juspayConfig.environment)

            json.put("payload", payload)

            // Both callbacks only record a developer analytics event; a failed init is not retried
            // here.
            HyperSdkManager.initiateSdk(activity, json, object : JuspayBaseCallback() {
                override fun onInitSuccess(value: Int) {
                    AnalyticsManager.recordDeveloperEvents("juspay|init|callback|success")
                }

                override fun onJuspayError(jsonError: JSONObject) {
                    AnalyticsManager.recordDeveloperEvents("juspay|init|callback|error")
                }
            })
        }
    }

    /**
     * Both calls are fire-and-forget; the empty callback means the configuration result is not
     * used here.
     */
    fun loadConfigAndRouting() {
        AppConfigurationManager.getAppConfiguration({}, null)
        WebRoutingManager.fetchRoutes()
    }

    /**
     * The lock only covers launching the coroutine. The coroutine reads bannerDeeplink when it
     * runs, and clears it after emit returns even if no collector received it.
     */
    @Synchronized
    fun navigateToBannerDeeplink() {
        lifeCycleOwner.lifecycleScope.launch {
            bannerDeeplink?.run {
                _bannerDeepLinkEvent.emit(this)
                bannerDeeplink = null
            }
        }
    }

    /**
     * Pending widget renders are removed before the view is torn down, so none fires
     * onHomeOptionsSuccess afterwards.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        compositeDisposable.clear()
        super.onDestroy()
    }


    /**
     * Only a successful response reaches the callback; errors are dropped silently.
     */
    fun showReferPopUp(referPopUpData: (ReferPopUpData) -> Unit) {
        ApiManager.showReferPopUp("REFERANDEARN").ioToMain().subscribe({
            referPopUpData.invoke(it)
        }, {
        }).attachLifecycle(lifeCycleOwner)
    }

    /**
     * The consent DAO is passed as is, which is null when the database instance is null.
     */
    fun uploadOnePixelConsentEvent() {
        OnePixelConsentEventTracker.uploadLocalEventToServer(DorvaVoDatabase.getInstance()
            ?.onePixelConsent())
    }

    companion object {
        /**
         * Each of these casts the function to (Any?) -> Any? without a check. A lambda expecting a
         * narrower parameter type therefore fails with ClassCastException only when invoked with a
         * value of another type.
         */
        fun acceptHomeActivityLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun mapHomeOptionsResult(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptHomeOptionsResult(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptHomeOptionsError(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptBannerDeeplinkCached(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptWidgetsError(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun acceptBannerDeeplinkResult(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        const val HomeDataTabCache = "home_data_tab_cache"
        private val Tag = "HomeActivityPresenter"

        /**
         * These take an already typed (Any?) -> Any? lambda, so no cast is involved.
         */
        @JvmStatic fun acceptWidgetsFetched(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptReferPopUpDone(value: Any?, action: (Any?) -> Any?) = action(value)

        @JvmStatic fun acceptReferralCheckDone(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptAcknowledgeDone(value: Any?, action: (Any?) -> Any?) = action(value)
    }

    init {
        // Copied once at construction; if the configuration is not loaded yet, retry interception
        // is turned off, and later config loads do not update it from here.
        AppInfoManager.shouldInterceptForRetry = AppConfigurationManager.appConfiguration?.shouldRetryInterceptorEnabled ?: false
    }

}
