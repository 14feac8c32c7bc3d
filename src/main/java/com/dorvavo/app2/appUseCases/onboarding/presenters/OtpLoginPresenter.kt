/*
 * Drives phone-number login by one-time code for an onboarding screen: it asks the Google
 * credentials API for a phone-number hint, requests, resends and confirms a login code through
 * ApiManager, and can read an incoming code automatically through OtpReader. Each network call
 * runs through ioToMain, reports its outcome to OtpLoginView callbacks and AnalyticsManager, and
 * is bound to the lifecycle owner with attachLifecycle. requestOtp stores the server's uuid, which
 * resendOtp reuses, so a request must succeed before a resend. On success, otpLogin and verifyOtp
 * both save the returned auth through AppInfoManager before notifying the view.
 */
package com.dorvavo.app2.appUseCases.onboarding.presenters

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.dorvavo.app2.appUseCases.onboarding.models.DeviceInfoData
import com.dorvavo.app2.appUseCases.onboarding.models.OtpLoginRequest
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.extensions.defaultErrorMessage
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.readotp.models.OtpResult
import com.dorvavo.app2.helperPackages.readotp.reader.OtpReader
import com.dorvavo.app2.helperPackages.utils.ApiException
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

import androidx.appcompat.app.AppCompatActivity

import kotlin.system.exitProcess

/**
 * Implements both Google API client listener interfaces so that initGoogleApiClient can register
 * this instance for its own connection results, which are then passed on to mView.
 */
class OtpLoginPresenter(lifecycleOwner: LifecycleOwner, private val mView: OtpLoginView) : BasePresenter(lifecycleOwner), GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Built by initGoogleApiClient and disconnected on ON_DESTROY; onConnected dereferences it
     * with !!, relying on the callback arriving after initGoogleApiClient assigned this field.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * The reader started by readOtp, kept so that a later readOtp or stopOtpRead can stop it.
     */
    private var mOtpReader: OtpReader? = null

    /**
     * Sent as the analytics screen name in the otpLogin, verifyOtp and resendOtp events; the
     * caller sets it, and it is empty until then.
     */
    var typeOfView = ""
    /**
     * Set by requestOtp before the network call, so it holds the number even when that request
     * fails.
     */
    var mobile = ""
    /**
     * Server-issued id from a successful requestOtp; resendOtp sends it, so unless the caller sets
     * it, a resend without a prior successful request carries an empty uuid.
     */
    var uuid = ""
    var txnId = ""

    companion object {
        fun acceptOtpLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        private val Tag = javaClass.simpleName
        /**
         * Request code given to startIntentSenderForResult in showHintDialog, letting the
         * activity's result handler recognise the hint picker result and pass its intent to
         * parseCredential.
         */
        const val ResolveHint = 1099

        @JvmStatic fun forwardOtpLoginFailure(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun forwardRequestOtpFailure(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun forwardRequestOtpSuccess(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun forwardResendOtpFailure(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun forwardVerifyOtpSuccess(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun forwardOtpLoginSuccess(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun forwardVerifyOtpFailure(value: Any?, action: (Any?) -> Any?) = action(value)
    }

    /**
     * Uses the server's message only for an ApiException, falling back to defaultErrorMessage when
     * that message is null; any other throwable, such as a network failure, always gets the
     * default text.
     */
    private fun getCleanErrorMessage(throwable: Throwable): String {
        return when (throwable) {
            is ApiException -> throwable.message ?: defaultErrorMessage
            else -> defaultErrorMessage
        }
    }

    /**
     * Callback given to OtpReader.startOtpRead; a failed read is ignored, leaving the user to type
     * the code, and only a successful read logs the auto-read event and hands the code to the
     * view.
     */
    private fun onOtpReadCompleted(result: OtpResult) {
        if (result.isSuccess) {
            AnalyticsManager.recordEventWithParams(
                "onboarding",
                mapOf(
                    "product" to "onboarding",
                    "screen" to "otp_auto_read_loader",
                    "action" to "loaded",
                    "marketing_event" to "yes",
                )
            )
            mView.onOtpReadSuccess(result.otp)
        }
    }

    /**
     * Builds a credentials API client, connects it immediately and observes the lifecycle so the
     * client is disconnected on ON_DESTROY; a successful connection arrives in onConnected.
     */
    fun initGoogleApiClient(context: Context) {
        mGoogleApiClient = GoogleApiClient.Builder(context)
                .addApi(Auth.CREDENTIALS_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
        mGoogleApiClient?.connect()
        lifeCycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mGoogleApiClient?.disconnect()
            }
        })
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /**
     * Builds a hint request limited to phone-number identifiers and hands the resulting
     * PendingIntent to the view, which showHintDialog can launch.
     */
    override fun onConnected(bundle: Bundle?) {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        val intent = Auth.CredentialsApi.getHintPickerIntent(mGoogleApiClient!!, hintRequest)
        mView.onGoogleApiClientConnected(intent)
    }

    override fun onConnectionSuspended(i: Int) {

    }

    /**
     * Logs in with a prepared request; on success it saves auth first, then records an onboarding
     * event whose screen is typeOfView and a second event with the fixed screen sign_sim_binding,
     * each marked login or signup by isExistingUser.
     */
    fun otpLogin(request: OtpLoginRequest) {

        val observable = ApiManager.otpLogin(request)
                .ioToMain()
                .subscribe({
                    AppInfoManager.saveAuth(it, lifeCycleOwner)
                    AnalyticsManager.recordEventWithParams(
                        "onboarding",
                        mapOf(
                            "product" to "onboarding",
                            "screen" to typeOfView,
                            "marketing_event" to "yes",
                            "module" to "success",
                            "action" to "loaded",
                            "payload_param_1" to if (it.isExistingUser) "login" else "signup",
                            "payload_param_2" to "otp_login",
                        )
                    )

                    AnalyticsManager.recordEventWithParams(
                        "signup_successfully",
                        mapOf(
                            "product" to "onboarding",
                            "screen" to "sign_sim_binding",
                            "marketing_event" to "yes",
                            "module" to "success",
                            "action" to "loaded",
                            "payload_param_1" to if (it.isExistingUser) "login" else "signup",
                        )
                    )
                    // Existing users log login_old_user; new users log user_registration_success
                    // only when appTypeCode is exactly v2, so other new users log neither event.
                    if (it.isExistingUser) {
                        AnalyticsManager.recordEvent(
                            "login_old_user"
                        )
                    } else if (it.appTypeCode == "v2") {
                        AnalyticsManager.recordEvent(
                            "user_registration_success"
                        )
                    }
                    mView.onVerifyOtpSuccess(it)
                }, {
                    // A failure whose message contains this pinning text shows a toast and ends
                    // the process with exitProcess(0), so none of the handling below runs.
                    if (it.message?.contains("Certificate pinning failure") == true) {
                        Toast.makeText(DorvaVoApplication.getContext(), "Attack Detected", Toast.LENGTH_SHORT).show()
                        exitProcess(0)
                    }
                    // Code 25 tells the view the device is already registered, but unlike in
                    // verifyOtp handling does not stop here: the error event is still recorded and
                    // onLoginFailed is still called.
                    if (it is ApiException && it.errorCode == 25) {
                        mView.onDeviceAlreadyRegistered()
                    }
                    AnalyticsManager.recordEventWithParams(
                        "onboarding",
                        mapOf(
                            "product" to "onboarding",
                            "screen" to typeOfView,
                            "marketing_event" to "yes",
                            "action" to "loaded",
                            "payload_param_1" to "otp_login",
                            "module" to "error_msg"
                        )
                    )
                    mView.onLoginFailed(getCleanErrorMessage(it))
                })

        observable.attachLifecycle(lifeCycleOwner)


    }

    /**
     * Reads the Credential returned by the hint picker; a null intent, a missing credential, or a
     * number that fails isValidString after getTrimmedNumber all return without calling the view.
     */
    fun parseCredential(intent: Intent?) {
        if (intent == null) return
        val credential = intent.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
        credential?.let {
            val mobile = CommonUtils.getTrimmedNumber(it.id)
            if (mobile.isValidString()) {
                mView.onHintMobileParsed(mobile!!)
            }
        }
    }

    /**
     * Stops the previous reader, if any, before replacing it, since the field keeps only the
     * newest reader.
     */
    fun readOtp(activity: AppCompatActivity) {
        mOtpReader?.stopOtpRead()
        mOtpReader = OtpReader.startOtpRead(activity, ::onOtpReadCompleted)
    }

    /**
     * Requests a login code; unlike resendOtp and verifyOtp it never calls showLoading, although
     * its error path calls hideLoading.
     */
    fun requestOtp(mobileNumber: String) {

        mobile = mobileNumber

        val observable = ApiManager.requestLoginOtp(mobileNumber)
                .ioToMain()
                .subscribe({
                    // Kept for resendOtp; verifyOtp takes its uuid as an argument rather than
                    // reading this field.
                    uuid = it.uuid
                    mView.onRequestOtpSuccess(it)
                }, {
                    mView.hideLoading()
                    // Code 410 means the account was deleted; the view is told only when the
                    // message is non-blank, and this branch skips the pinning check. The
                    // login_failure event is recorded for every error, including 410.
                    if (it is ApiException && it.errorCode == 410) {

                        it.message?.takeIf { it.isNotBlank() }?.let { message ->
                            mView.onAccountDeleted(message)
                        }

                    } else {
                        if (it.message?.contains("Certificate pinning failure") == true) {
                            Toast.makeText(DorvaVoApplication.getContext(), "Attack Detected", Toast.LENGTH_SHORT).show()
                            exitProcess(0)
                        }
                        mView.showToast(getCleanErrorMessage(it))
                    }
                    AnalyticsManager.recordEventWithParams(
                        "login_failure",
                        mapOf(
                            "screen" to "phone_number",
                            "payload_param_1" to "request_otp"
                        )
                    )
                })

        observable.attachLifecycle(lifeCycleOwner)
    }

    fun resendOtp() {

        mView.showLoading()

        // linkedMapOf keeps uuid before deviceInfo in insertion order, and a new DeviceInfoData is
        // built for each resend.
        val map = linkedMapOf("uuid" to uuid, "deviceInfo" to DeviceInfoData())
        val observable = ApiManager.resendLoginOtp(map)
            .ioToMain()
            .subscribe({
                mView.hideLoading()
                mView.onResendOtpSuccess(it)
            }, {
                mView.hideLoading()
                if (it.message?.contains("Certificate pinning failure") == true) {
                    Toast.makeText(DorvaVoApplication.getContext(), "Attack Detected", Toast.LENGTH_SHORT).show()
                    exitProcess(0)
                }
                AnalyticsManager.recordEventWithParams(
                    "onboarding",
                    mapOf(
                        "product" to "onboarding",
                        "screen" to typeOfView,
                        "marketing_event" to "yes",
                        "action" to "loaded",
                        "payload_param_1" to "resend_otp",
                        "module" to "error_msg"
                    )
                )
                mView.showToast(getCleanErrorMessage(it))
            })

        observable.attachLifecycle(lifeCycleOwner)
    }

    /**
     * Launches the hint picker with ResolveHint as request code; if sending fails, the exception
     * is logged to Firebase and no picker appears.
     */
    fun showHintDialog(activity: Activity, intent: PendingIntent) {
        try {
            activity.startIntentSenderForResult(intent.intentSender, ResolveHint, null, 0, 0, 0)
        } catch (e: IntentSender.SendIntentException) {
            e.logOnFirebase()
        }
    }

    /**
     * Stops the current reader but keeps the field, so a later readOtp calls stopOtpRead on it
     * again before starting a new one.
     */
    fun stopOtpRead() {
        mOtpReader?.stopOtpRead()
    }

    /**
     * Confirms a typed or auto-read code; success saves auth and notifies the view without calling
     * hideLoading, which only the error path does.
     */
    fun verifyOtp(mobile: String, uuid: String, otp: String) {

        mView.showLoading()

        val observable = ApiManager.confirmLoginOtp(mobile, uuid, otp)
                .ioToMain()
                .subscribe({
                    AppInfoManager.saveAuth(it, lifeCycleOwner)
                    AnalyticsManager.recordEventWithParams(
                        "signup_successfully",
                        mapOf(
                            "product" to "onboarding",
                            "screen" to typeOfView,
                            "marketing_event" to "yes",
                            "module" to "success",
                            "action" to "loaded",
                            "payload_param_1" to if (it.isExistingUser) "login" else "signup",
                        )
                    )
                    if (it.isExistingUser) {
                        AnalyticsManager.recordEvent(
                            "login_old_user"
                        )
                    } else if (it.appTypeCode == "v2") {
                        AnalyticsManager.recordEvent(
                            "user_registration_success"
                        )
                    }
                    mView.onVerifyOtpSuccess(it)
                }, {
                    mView.hideLoading()
                    if (it.message?.contains("Certificate pinning failure") == true) {
                        Toast.makeText(DorvaVoApplication.getContext(), "Attack Detected", Toast.LENGTH_SHORT).show()
                        exitProcess(0)
                    }
                    // Error codes are checked in order: 25 device already registered, 410 account
                    // deleted with a non-blank message, 8 invalid code, and any other error shows
                    // the cleaned message as a toast; the verify_otp error event is recorded after
                    // every branch.
                    if (it is ApiException && it.errorCode == 25) {
                        mView.onDeviceAlreadyRegistered()
                    } else if (it is ApiException && it.errorCode == 410) {

                        it.message?.takeIf { it.isNotBlank() }?.let { message ->
                            mView.onAccountDeleted(message)
                        }

                    } else if (it is ApiException && it.errorCode == 8) {
                        mView.onInvalidOtp()
                    } else {
                        mView.showToast(getCleanErrorMessage(it))
                    }
                    AnalyticsManager.recordEventWithParams(
                        "onboarding",
                        mapOf(
                            "product" to "onboarding",
                            "screen" to typeOfView,
                            "marketing_event" to "yes",
                            "action" to "loaded",
                            "payload_param_1" to "verify_otp",
                            "module" to "error_msg"
                        )
                    )
                })

        observable.attachLifecycle(lifeCycleOwner)


    }

}
