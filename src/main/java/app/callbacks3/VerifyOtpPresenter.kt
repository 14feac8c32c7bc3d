/*
 * Sends a mobile number and OTP to a login endpoint when NetworkStateReceiver reports a
 * connection, after switching the verify screen to its resend layout with a loader. The response
 * goes to a LoginResponseCallback and failures go to the nested Callback, which hands a
 * MultiTaskRunnable to the inherited runOrDefer. Without a connection no request is made and a
 * no-internet message is shown instead.
 */
package app.callbacks3

import android.view.View
import androidx.collection.x0_2
import androidx.lifecycle.Lifecycle
import com.dorvavo.app.appUseCases.login.api.LoginApi
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.networking.ErrorCallback
import com.dorvavo.app.helperPackages.utils.DeviceParams
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app2.R
import app.callback.ProgressView
import network.NetworkStateReceiver
import prefs.PreferenceStore
import retrofit2.Call
import app.dispatch3.MultiTaskRunnable

@Deprecated("")
class VerifyOtpPresenter(lifecycle: Lifecycle, val view: VerifyOtpView?) : LifecycleTaskQueue(lifecycle) {
    /**
     * Every use of view casts it to FragmentVerifyOtp, so view must be a non-null
     * FragmentVerifyOtp on both the connected and offline paths.
     */
    fun verifyOtp2(number: String, otp: String, uuid: String) {
        if (NetworkStateReceiver.isConnected) {
            (view!! as FragmentVerifyOtp).resendLayout.visibility  = View.VISIBLE
            (view!! as FragmentVerifyOtp).timerText.visibility  = View.GONE
            (view!! as FragmentVerifyOtp).countDownTimer.get().cancel()
            (view!! as FragmentVerifyOtp).showLoader(null, "only_loader")
            val deviceInfo: HashMap<String, String> = DeviceParams.getDeviceParams()
            val settlementApi: SettlementApi = MerchantApiCalls.settlementApi
            val params = HashMap<String, Any>()
            // The number is sent with a 91 prefix, so callers pass it without that prefix; for
            // example 12345 is sent as 9112345.
            params["mobile"] = "91$number"
            params["otp"] = otp
            val fcmToken: String = PreferenceStore.getString("fcm_token_v7.2.94", "")
            params["fcmtoken"] = fcmToken
            params["deviceInfo"] = deviceInfo
            params["appVersion"] = "7.2.95"
            // uuid is added only when isValidText accepts it; otherwise the key is left out of the
            // request body entirely.
            if (StringUtils2.isValidText(uuid)) {
                params["uuid"] = uuid
            }
            val merchantUrl: String = x0_2.o().toString()
            // A new Retrofit instance is built for each call from the merchant URL, and verifyOtp
            // receives the whole params map as its request.
            val apiRequest: Call<*> = RetrofitFactory.buildRetrofit(merchantUrl, false).create(LoginApi::class.java).verifyOtp(params)
            NetworkUtils.enqueueWithListener(
                    apiRequest,
                    LoginResponseCallback(this, 0),
                    Callback(this)
            )
        } else {
            (view!! as FragmentVerifyOtp).showMessage(DorvaVoApplication.appContext.resources.getString(R.string.no_internet), true, true)
        }
    }

    interface VerifyOtpView : ProgressView

    /**
     * Does not inspect the failure; it wraps this callback as a MultiTaskRunnable of kind 2.
     */
    class Callback(@JvmField val presenter: VerifyOtpPresenter) : ErrorCallback<Any> {
        override fun onErrorResponse(error: Throwable) {
            presenter.runOrDefer(MultiTaskRunnable(this, 2))
        }
    }
}
