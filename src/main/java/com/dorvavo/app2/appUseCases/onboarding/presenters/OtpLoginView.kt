package com.dorvavo.app2.appUseCases.onboarding.presenters

import android.app.PendingIntent
import com.dorvavo.app2.appUseCases.onboarding.models.LoginRequestOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.LoginVerifyOtpData
import com.dorvavo.app2.helperPackages.customviews.LoaderViewContract

/**
 * Callbacks invoked by OtpLoginPresenter. The hint, request and resend callbacks do nothing unless
 * the screen that starts those calls overrides them.
 */
interface OtpLoginView : DeviceAlreadyRegisteredView, LoaderViewContract {
    fun onOtpReadSuccess(otp: String)
    fun onGoogleApiClientConnected(intent: PendingIntent) {}
    fun onHintMobileParsed(mobile: String) {}
    fun onRequestOtpSuccess(data: LoginRequestOtpData) {}
    fun onResendOtpSuccess(data: LoginRequestOtpData) {}
    fun onVerifyOtpSuccess(data: LoginVerifyOtpData)
    fun onLoginFailed(message: String)
    fun onInvalidOtp()
    fun onAccountDeleted(msg: String)
    fun showToast(message: String?)
}
