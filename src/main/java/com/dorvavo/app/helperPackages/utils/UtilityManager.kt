package com.dorvavo.app.helperPackages.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import api.callback.ResultCallback
import api.response.ApiError
import api.response.ApiResponse
import androidx.collection.x0_2
import callbacks.SuccessCallback
import app.deeplink.DeepLinkRouter
import app.sms.sync.SmsSyncScheduler
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityContact
import com.dorvavo.app.appUseCases.settings.api.SettingsApi
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app2.helperPackages.managers.config.App2Utility
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.notification.CleverTapNotificationCenter
import com.dorvavo.app2.helperPackages.managers.user.CleverTapUserInfoData
import com.dorvavo.app2.helperPackages.managers.user.UserInfoData
import contacts.ContactSyncCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import review.InAppReview
import review.ReviewState

/**
 * The main module's side of App2Utility: the application registers it with the app2 module, which
 * hands its requests on through it to the main module's own classes.
 */
object UtilityManager : App2Utility {

    @JvmStatic
    fun connectWithApp2() = AppConfigurationManager.registerApp1Utility(this)

    /** The failed call's parameters are logged with the error's message and code. */
    @JvmStatic
    fun reportUserInfoError(params: HashMap<String, Any>, error: ApiError, title: String?) {
        params["error"] = error.message ?: title ?: ""
        params["error_code"] = error.code.toString()
        BPAnalyticsHelper.getInstance().recordEventWithMarketing("USER_INFO_ERROR", params)
    }

    @JvmStatic
    fun runCallback(callback: Function1<Any?, Unit>) = callback(null)

    // Nothing in the app asks for these two yet.
    override fun syncApp2Contacts(listener: ContactSyncCallback?) {}

    override fun syncPsps() {}

    override fun openApp1Deeplink(context: Context?, deeplink: String?) =
        DeepLinkRouter().openDeeplink(context, deeplink, null, 1)

    override fun openApp1DeeplinkWithoutUserInfo(context: Context?, url: String?) = openApp1Deeplink(context, url)

    override fun syncFcmToken() {
        CoroutineScope(Dispatchers.IO).launch { syncFcmTokenCoroutine(null, FcmTokenManager()) }
    }

    override fun startSmsSync() = SmsSyncScheduler.scheduleSmsSyncWork()

    override fun pushUserDataToCloud(userInfoData: UserInfoData?) {
        userInfoData ?: return
        so.plotline.insights.InsightsManager.getInstance().profile.refId = userInfoData.merchantId
        CleverTapNotificationCenter.pushUserDataToCleverTap(
            CleverTapUserInfoData(
                userInfoData.merchantId, userInfoData.mobileNumber,
                userInfoData.merchantName.orEmpty(), userInfoData.businessName.orEmpty()
            )
        )
    }

    /** The review flow reports no outcome but its end; a failed flow is told apart by its state. */
    override fun openInAppReview(activity: Activity?, onSuccess: Function0<Unit>?, onFailure: Function1<String?, Unit>?) {
        InAppReview.launchInAppReview(activity ?: return, object : InAppReview.Listener {
            override fun onReviewFlowFinished() {
                if (InAppReview.state == ReviewState.Failed) onFailure?.invoke(null) else onSuccess?.invoke()
            }
        })
    }

    /** ActivityContact returns the picked contact as the "contact" extra. */
    override fun openContactsForResults(activity: Activity?, requestCode: Int) {
        activity?.startActivityForResult(Intent(activity, ActivityContact::class.java), requestCode)
    }

    /** The merchant's settings say whether full-screen payment alerts are on; a failure answers nothing. */
    override fun getFullScreenNotificationState(callback: Function1<Boolean, Unit>?) {
        val call = RetrofitFactory.buildRetrofit(x0_2.n().toString(), true).create(SettingsApi::class.java).fetchAddedUsersForSms()
        NetworkUtils.enqueueWithCallbacks(
            call, SuccessCallback<ApiResponse<ResponseListAlerts>> { callback?.invoke(it.data?.isFullScreenNotification == true) }, null
        )
    }

    /** The server is told the new state; the callback hears whether it took it. */
    override fun updateTTSStatus(status: Boolean, callback: Function1<Boolean, Unit>?) {
        MerchantApiCalls.updateTtsStatus(
            status,
            ResultCallback<Response<*>> { callback?.invoke(it.isSuccessful) },
            { callback?.invoke(false) }
        )
    }
}
