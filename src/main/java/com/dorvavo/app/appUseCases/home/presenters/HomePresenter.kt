/*
 * Drives the home screen: initData starts the config, home page, message widget, card, settlement
 * and UPI transaction loads, then loadUserData fetches merchant info. On a successful load that is
 * not a hard update, the data is copied into MerchantInfo. Pending referral, deep link and UTM
 * preferences are then used up, and a SaveLanguageRunnable is handed to the lifecycle handler to
 * finish the view updates. Failures, session expiry and results all reach the screen through the
 * view held in value. rootView must be set before any error path runs, because those paths read
 * strings from its resources.
 */
package com.dorvavo.app.appUseCases.home.presenters

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.collection.x0_2
import androidx.collection.d_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.n0_2
import androidx.lifecycle.Lifecycle

import app.callbacks.CallbackAdapter
import api.response.ApiResponse
import app.config.ConfigRepository
import app.callbacks2.TaskDispatcher as ResponseDispatcher
import app.cache.ErrorCategory
import homeview.MessagesView
import app.nach.callbacks.TaggedCallback
import prefs.PreferenceStore
import com.dorvavo.app.model.settlement.SettlementListRequest
import app.home.callbacks.CallbackRouter
import app.session.callback.SessionListener

import com.dorvavo.app.appUseCases.home.api.HomeApi
import com.dorvavo.app.appUseCases.home.models.ResponseUserData
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.ValueHolder
import com.dorvavo.app.helperPackages.cacherepo.utils.CachedRequests
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.R
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.HashMap

class HomePresenter(lifecycle: Lifecycle) : ValueHolder<MessagesView>() {
    val handler = HomeLifecyclePresenter(lifecycle)
    /**
     * Must be assigned before any failure, session-expiry or session-event callback of
     * loadUserData runs, since those read strings from its resources; reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    /**
     * Weighted failure score for the current loadUserData call, reset to zero at the start of each
     * call and raised in onSessionEvent.
     */
    var errorCount = 0
    /**
     * Reset to zero by initData before the home page and message loads start, and exposed to Java
     * as a plain field.
     */
    @JvmField var fetchCount = 0
    var helper : ApiRefreshReceiver? = null

    /**
     * When showLoader is false, this call shows its own loader first and hides it on a hard
     * update, a failure or session expiry, or later in SaveLanguageRunnable; when true, the loader
     * is left alone.
     */
    fun loadUserData(showLoader: Boolean) {
        if (!showLoader) {
            value.showLoader(null, "only_loader")
        }
        errorCount = 0
        CachedRequests.loadMerchantInfo(object : SessionListener<ApiResponse<ResponseUserData>?> {
            override fun deliver(response: ApiResponse<ResponseUserData>?, errorType: ErrorCategory) {
                if (response!!.isSuccess) {
                    // A hard update ends the success handling here: no preferences are consumed
                    // and MerchantInfo is left unchanged.
                    if (response.data!!.isHardUpdate) {
                        if (!showLoader) value.hideLoader()
                        value.showHardUpdate()
                    } else {
                        // map Response data to merchant info pref
                        val userData = response.data!!
                        if (StringUtils2.isValidText(userData.mid)) {
                            BPAnalyticsHelper.getInstance().recordSimpleEvent("user_identified")
                        }
                        val isSoftUpdate = userData.isSoftUpdate

                        // BranchIO referrer fetch api
                        if (PreferenceStore.getBoolean("register_session", false)) {
                            if (!StringUtils2.isValidText(PreferenceStore.getString("referralId", ""))) {
                                PreferenceStore.getInstance().remove("register_session")
                            } else {
                                val successCallback = android.support.v4.media.b()
                                val errorCallback = SilentErrorCallback()
                                // The request map starts with key updateReferralMobile and then
                                // gets the visa id, the stored branch data and the referral
                                // mobile.
                                val map = d_2.i("key", "updateReferralMobile").apply {
                                    put("visa", UserSessionHelper.getVisaId())
                                    put("branchData", PreferenceStore.getString("branchIOData", ""))
                                    put("referral_mobile", PreferenceStore.getString("referralId", ""))
                                }
                                val url = x0_2.B().toString()
                                val call = RetrofitFactory.buildRetrofit(url, false).create(HomeApi::class.java).updateReferral(map)
                                NetworkUtils.enqueueWithListener(call, successCallback, errorCallback)
                            }
                        }
                        StringUtils2.isValidText(PreferenceStore.getString("ddl_promocode", ""))
                        // Both stored deep links open if present, ddl_uri first and then
                        // af_deeplink; all four deep link keys are removed afterwards, so each
                        // link opens only once.
                        if (StringUtils2.isValidText(PreferenceStore.getString("ddl_uri", ""))) {
                            value.openDeepLink(PreferenceStore.getString("ddl_uri", ""))
                        }
                        if (StringUtils2.isValidText(PreferenceStore.getString("af_deeplink", ""))) {
                            value.openDeepLink(PreferenceStore.getString("af_deeplink", ""))
                        }
                        PreferenceStore.getInstance().remove("ddl_uri")
                        PreferenceStore.getInstance().remove("ddl_promocode")
                        PreferenceStore.getInstance().remove("ddl_metadata")
                        PreferenceStore.getInstance().remove("af_deeplink")
                        MerchantInfo.getInstance()
                        // This must be stored before SaveLanguageRunnable runs, because that
                        // runnable compares userData.localization with the selected language.
                        MerchantInfo.updateFromUserData(userData)
                        MerchantInfo.getInstance()
                        MerchantInfo.ifscLogo = userData.ifscLogo
                        MerchantInfo.getInstance()
                        // A null qrstring or businessname is stored as an empty string, and a null
                        // mid gives Crashlytics an empty user id.
                        MerchantInfo.qrString = if (userData.qrstring != null) userData.qrstring else ""
                        MerchantInfo.getInstance()
                        MerchantInfo.linked = userData.linked.toString()
                        MerchantInfo.getInstance()
                        MerchantInfo.businessName = if (userData.businessname != null) userData.businessname else ""
                        FirebaseCrashlytics.getInstance().setUserId(if (userData.mid != null) userData.mid else "")
                        // The language step goes to handler, which is built from the presenter's
                        // lifecycle, rather than running inline; isSoftUpdate is passed as
                        // forceUpdate and showLoader as keepLoader.
                        handler.runOrDefer(
                            SaveLanguageRunnable(
                                owner = this@HomePresenter,
                                forceUpdate = isSoftUpdate,
                                keepLoader = showLoader)
                        )
                        // UTM Data
                        val utmParams = PreferenceStore.getString("utm_params", "")
                        // Stored UTM params are parsed from JSON into a map and logged to Firebase
                        // analytics, then blanked so that later loads skip them.
                        if (StringUtils2.isNotEmpty(utmParams)) {
                            val gson = Gson()
                            val mapType = object : TypeToken<HashMap<String?, Any?>>() {}.type
                            val jsonMap = gson.fromJson<HashMap<String, Any>>(utmParams, mapType)
                            BPAnalyticsHelper.getInstance().trackEventFirebase("utm_params", jsonMap)
                            PreferenceStore.getInstance().putString("utm_params", "")
                        }
                    }
                } else {
                    if (!showLoader) value.hideLoader()
                    // An unsuccessful response shows the retry error view without a back option.
                    value.showLoader(rootView.resources.getString(R.string.oops_something_went_wrong_retry), "error_view_without_back")
                }
            }

            // The stored session is cleared before the view is told, then the no-session message
            // is shown.
            override fun onSessionExpired() {
                if (!showLoader) value.hideLoader()
                UserSessionHelper.clearSession()
                value.onSessionCleared()
                value.showMessage(rootView, rootView.resources.getString(R.string.no_session_found), true)
            }

            // Cached-data errors add 2 and any other category adds 4, and the error view appears
            // only when the total is exactly 6. One cached plus one other error (2 + 4) or three
            // cached errors (2 + 2 + 2) trigger it, but two other errors (4 + 4 = 8) never do.
            // This applies only when showLoader is false.
            override fun onSessionEvent(errorCategory: ErrorCategory) {
                if (errorCategory == ErrorCategory.CachedData) {
                    errorCount += 2
                } else {
                    errorCount += 4
                }
                if (!showLoader && errorCount == 6) value.showLoader(rootView.resources.getString(R.string.oops_something_went_wrong_retry), "error_view_without_back")
            }
        })
    }

    /**
     * Starts every home load in this order: config, home page data, the message widget, the BP
     * card, pending UPI transactions, settlements, user data with no loader of its own, then
     * routes.
     */
    fun initData() {
        ConfigRepository.fetchConfig(
            ConfigRefreshRunnable(), null)
        fetchCount = 0
        CachedRequests.loadHomePageData(StaticDataResponseListener(this))
        CachedRequests.loadMessageWidget(MessagesResponseListener(this))
        fetchBpModelCardData()
        fetchPendingData()
        fetchRemoteData()
        loadUserData(true)
        ConfigRepository.loadRoutes(null, null)
    }

    /**
     * Enqueues the BP card request on a Retrofit built by createAuthRetrofit, with both callbacks
     * bound to this presenter.
     */
    fun fetchBpModelCardData() {
        val successCallback = ResponseDispatcher(this, 2)
        val errorCallback = m0_2(this, 3)
        val merchantTxnUrl = x0_2.x()
        val bpModelCardData = RetrofitFactory.createAuthRetrofit(merchantTxnUrl.toString())
            .create(HomeApi::class.java).bpModelCardData
        NetworkUtils.enqueueWithCallbacks(bpModelCardData, successCallback, errorCallback)
    }

    /**
     * Requests settlements with a default SettlementListRequest, with both callbacks bound to this
     * presenter.
     */
    fun fetchRemoteData() {
        MerchantApiCalls.fetchSettlements(SettlementListRequest(),
            n0_2(this, 4),
            CallbackAdapter(this, 4))
    }

    fun fetchPendingData() {
        MerchantApiCalls.fetchUpiTxns(SettlementListRequest(),
            TaggedCallback(this, 2),
            CallbackRouter(this, 1))
    }

    companion object {
        @JvmStatic
        fun loadWebView(webview: WebView?, url: String) {
            if (webview !== null) {
                webview.settings.javaScriptEnabled = true
                CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
                MobileAds.registerWebView(webview)
                webview.loadUrl(url)
            }
        }
    }
}
