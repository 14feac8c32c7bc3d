/*
 * Keeps the signed-in user's info in memory and restores it from shared preferences as Gson JSON
 * on the object's first use. fetchUserInfoData and refreshUserInfo both read ApiManager.userInfo
 * on the schedulers set by ioToMain. They store the result in memory and in preferences, with
 * merchantId also saved under "mid", then call afterUserInfoDataSuccess. clearOnLogOut deletes the
 * stored copy. The getters fall back to an empty string, zero or the current time when nothing is
 * loaded.
 */
package com.dorvavo.app2.helperPackages.managers.user

import android.annotation.SuppressLint
import android.widget.Toast
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.system.exitProcess

object UserInfoManager {
    /**
     * Each of these helpers casts the given function to take and return Any? and calls it with
     * value; the cast is unchecked, so an argument of the wrong type surfaces only when the
     * function body uses it.
     */
    fun invokeUserInfoErrorCallback(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
    fun invokeRefreshUserInfoResultCallback(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
    fun invokeFetchUserInfoResultCallback(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
    fun invokeFetchQRInfoCallback(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)

    /**
     * Null until preferences or a fetch supply data, and again after clearOnLogOut; only this
     * object assigns it.
     */
    var userInfoData: UserInfoData? = null
        private set
    var qrString: String? = null
    private const val UserInfoDataKey = "bp_user_info"

    /**
     * Runs on the first access to UserInfoManager, so the getters see stored data without waiting
     * for a fetch.
     */
    init {
        initUserInfoData()
    }

    private fun initUserInfoData() {
        val data = SharedPreferenceManager.get(UserInfoDataKey, null)
        if (!data.isNullOrEmpty()) {
            try {
                userInfoData = Gson().fromJson(data, object : TypeToken<UserInfoData>() {}.type)
            } catch (e: Exception) {
                e.logOnFirebase()
                Exception("UserInfoError: $data").logOnFirebase()
            }
        }
    }

    fun clearOnLogOut() {
        SharedPreferenceManager.delete(UserInfoDataKey)
        userInfoData = null
    }

    fun fetchQRInfoData(): Single<String> {
        return ApiManager.qrInfo
            .map {
                // Caches the QR string as a side effect; a null value becomes an error on the
                // returned Single instead of an emission.
                if (it.qrString != null) {
                    qrString = it.qrString
                    it.qrString!!
                } else throw Exception("No qr string received in response.")
            }.ioToMain()
    }

    fun fetchUserInfoData(
        successCallback: (data: UserInfoData) -> Unit,
        errorCallback: ((throwable: Throwable) -> Unit)? = null
    ): Disposable {
        // The caller owns the returned Disposable; successCallback runs before
        // afterUserInfoDataSuccess.
        return ApiManager.userInfo.ioToMain().subscribe({
            userInfoData = it

            SharedPreferenceManager.save(UserInfoDataKey, it)
            SharedPreferenceManager.save("mid", it.merchantId)
            successCallback.invoke(it)
            afterUserInfoDataSuccess(it)
        }, {
            // A pinning failure means the connection is being intercepted, so the app stops.
            if (it.message?.contains("Certificate pinning failure") == true) {
                Toast.makeText(
                    DorvaVoApplication.context,
                    "Attack Detected",
                    Toast.LENGTH_SHORT
                )
                    .show()
                exitProcess(0)
            } else errorCallback?.invoke(it)
        })
    }

    @SuppressLint("CheckResult")
    fun refreshUserInfo() {
        // Same steps as fetchUserInfoData without callbacks; errors are dropped and the current
        // userInfoData is kept.
        ApiManager.userInfo.ioToMain().subscribe({
            userInfoData = it

            SharedPreferenceManager.save(UserInfoDataKey, it)
            SharedPreferenceManager.save("mid", it.merchantId)
            afterUserInfoDataSuccess(it)
        }, {})
    }


    internal fun afterUserInfoDataSuccess(userInfoData: UserInfoData) {
        EventBus.getDefault().post(
            HomeActivity.MerchantQRActivatedEvent(
                userInfoData.status.equals("ACTIVATED", ignoreCase = false)
            )
        )

        // The safe call skips the cloud push when mApp2Utility is null.
        AppConfigurationManager.mApp2Utility?.pushUserDataToCloud(userInfoData)

        AnalyticsManager.appFlyerLib.setCustomerUserId(userInfoData.merchantId)
        AnalyticsManager.mCallback?.identifyMixPanelPeople(userInfoData.merchantId)
    }

    fun getMid(): String {
        return userInfoData?.merchantId ?: ""
    }

    fun getMidNumeric(): Long {
        return userInfoData?.merchantIdNumeric ?: 0
    }

    fun getMobile(): String {
        return userInfoData?.mobileNumber ?: ""
    }

    fun getOnboardingDate(): Long {
        return try {
            val onboardingDate = userInfoData?.onboardingDate ?: ""
            // XXX expects an ISO-8601 offset such as +05:30 or Z. An empty or malformed string
            // makes parse throw, and the catch then returns the current time.
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                Locale.getDefault()
            ).parse(onboardingDate)?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    fun getStatus(): String {
        return userInfoData?.status ?: ""
    }

    @JvmStatic fun invokeFetchUserInfoCallback(value: Any?, action: (Any?) -> Any?) = action(value)
}
