/*
 * Binds a SIM card to the account in three steps that share this object's state. initSimBind asks
 * the server to start a binding for the chosen SIM and keeps its answer. sendSimDataSms then texts
 * that answer's hash from the SIM's slot to the sender number, and a one-shot receiver reports the
 * send result. checkSimBindStatus then polls the server until the binding is verified, rejected or
 * timed out. Both later steps read initSimBindData, so they do nothing until initSimBind has
 * succeeded. All subscriptions share one CompositeDisposable, and cleanup or cancelSimBind end the
 * flow.
 */
package com.dorvavo.app2.helperPackages.managers.simBindingManager

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.appUseCases.onboarding.models.DeviceInfoData
import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindData
import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindRequest
import com.dorvavo.app2.appUseCases.onboarding.models.LocationData
import com.dorvavo.app2.appUseCases.onboarding.models.SimbindingStatus
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.extensions.parseErrorBodyToApiException
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.utils.ApplicationSignature
import com.dorvavo.app2.helperPackages.utils.SimCardUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import featureflags.FeatureFlags
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class SimBindingManager {
    /**
     * Blocks a second polling loop while one runs. It is cleared when a poll ends, when sending
     * the SMS throws, when the send report is a failure, and in cleanup.
     */
    private var isSimBindStatusInProgress = false

    /**
     * Holds every subscription made here. Clearing it disposes a running poll, which the loop
     * notices at its next isDisposed check.
     */
    private val compositeDisposable = CompositeDisposable()

    private var mSimInfo: AuthOptionData? = null
    /**
     * SIM id of the binding in progress. It is passed to checkSimBindStatus's onSuccess, and
     * emptied on timeout, poll failure, cancel and bindingFailed.
     */
    private var mTempSimCardID: String = ""

    /**
     * Time the current poll started. The 33 s limit is measured from this value.
     */
    private var mCheckStatusStartTime = 0L

    private var initSimBindData: InitSimBindData? = null
    private var simbindingStatus : SimbindingStatus? = null

    // Enabled through a feature flag
    fun autoSimSendSms(): Boolean {
        return FeatureFlags.isEnabled("auto_sms_send_enabled")
    }

    fun bindingFailed() {
        mTempSimCardID = ""
    }

    fun initSimBind(
        simInfo: AuthOptionData,
        bindImmediately: Boolean,
        onSuccess: (InitSimBindData) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        mSimInfo = simInfo
        // Set before the request is sent, so the id stays set after a failed request unless
        // bindingFailed is called.
        mTempSimCardID = simInfo.simId
        val single = ApiManager.initSimBind(
            mTempSimCardID,
            InitSimBindRequest(
                DeviceInfoData(),
                LocationData()
            ),
            bindImmediately
        )
        // Only a success replaces initSimBindData. A failure leaves any earlier value in place.
        val disposable = single.ioToMain().subscribe({
            initSimBindData = it
            onSuccess(it)
        }, {
            onFailure(it)
        })
        compositeDisposable.add(disposable)
    }

    fun sendSimDataSms(
        context: Context,
        onSmsSent: () -> Unit,
        onSmsFailed: (error: Exception) -> Unit,
        onMessageSentSuccess: () -> Unit,
        onMessageSentFailure: () -> Unit
    ) {
        try {
            // The `?: return` below leaves the whole method when the sender number or hash is
            // missing, so neither onSmsSent nor onSmsFailed runs. With no mSimInfo, nothing is
            // sent and onSmsSent is still called.
            mSimInfo?.let {
                SimCardUtils.sendSMSFromSimNumber(
                    context,
                    it.slotIndex,
                    initSimBindData?.senderNumber ?: return,
                    initSimBindData?.hash ?: return,
                    getMessageSentPendingIntent(context, onMessageSentSuccess, onMessageSentFailure)
                )
            }
            onSmsSent()
        } catch (exception: Exception) {
            // Resets the guard so that a later checkSimBindStatus call is not refused.
            isSimBindStatusInProgress = false
            onSmsFailed(exception)
        }
    }

    private fun getMessageSentPendingIntent(
        context: Context,
        onMessageSentSuccess: () -> Unit,
        onMessageSentFailure: () -> Unit
    ): PendingIntent {
        // When the SMS is handed off, this intent broadcasts the SMS_SENT action that the receiver
        // below listens for.
        val sent = PendingIntent.getBroadcast(
            context, 0,
            Intent(SmsSent), PendingIntent.FLAG_IMMUTABLE
        )
        val smsSentReportReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                // Unregisters on the first report, so each receiver handles exactly one send.
                // Every call registers a fresh one.
                context.unregisterReceiver(this)
                // resultCode is set by the SMS system. Any value other than RESULT_OK is treated
                // as a failed send.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        onMessageSentSuccess()
                    }
                    else -> {
                        // Disposes every subscription, including a poll or init request that is
                        // still pending.
                        compositeDisposable.clear()
                        isSimBindStatusInProgress = false
                        onMessageSentFailure()
                    }
                }
            }
        }
        // From Android 13 the receiver is registered as not exported, so other apps cannot deliver
        // SMS_SENT to it. Older versions lack that parameter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                smsSentReportReceiver,
                IntentFilter(SmsSent),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                smsSentReportReceiver,
                IntentFilter(SmsSent),
            )
        }
        return sent
    }

    fun cancelSimBind(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // Without a transaction id nothing is sent and neither callback runs.
        initSimBindData?.txnId?.let {
            val disposable = ApiManager.cancelSimBind(it)
                .map { result ->
                    if (!result.isSuccess) throw Exception("Failed to cancel SIM binding.")
                    Any()
                }
                .ioToMain().subscribe({
                    initSimBindData = null
                    simbindingStatus = null
                    mTempSimCardID = ""
                    onSuccess()
                }, { error ->
                    initSimBindData = null
                    simbindingStatus = null
                    mTempSimCardID = ""
                    error.logOnFirebase()
                    onFailure(error)
                })
            compositeDisposable.add(disposable)
        }
    }

    fun checkSimBindStatus(
        onSuccess: (simbindingStatus: SimbindingStatus, tempSimCardID: String, simbindingInitData: InitSimBindData?) -> Unit,
        onFailure: (Throwable) -> Unit,
        ignoreMobileCheck: Boolean = false
    ) {
        val initData = initSimBindData
        // Returns without calling either callback when there is no init data or a poll is already
        // running.
        if (initData == null || isSimBindStatusInProgress) return
        isSimBindStatusInProgress = true
        val txnID = initData.txnId
        mCheckStatusStartTime = System.currentTimeMillis()

        // Polls every 5 seconds until the binding is verified, fails, or the time limit passes
        val disposable = Single.create<SimbindingStatus> { emitter ->
            while (true) {
                // Each pass waits 5 s and then queries once. Ignoring request time, queries go out
                // near 5, 10, … 35 s, and the one at 35 s is the first past the 33 s limit, so
                // about seven tries come before the timeout error.
                if (emitter.isDisposed) return@create
                try {
                    // An interrupt only cuts the wait short. The loop still queries and checks
                    // disposal on its next pass.
                    Thread.sleep(5000)
                } catch (ex: InterruptedException) {
                }
                try {
                    // execute() makes a blocking call on the Single's thread rather than another
                    // Rx chain.
                    val result = ApiManager.checkSimbindingStatus(
                        txnID, ApplicationSignature.getAppSignature(), ignoreMobileCheck
                    ).execute()
                    // Status codes other than 200 and 410 keep polling until the time limit passes.
                    if (result.code() == 200 && result.body() != null) {
                        val data = result.body()!!.data
                        val isSuccess = result.body()!!.isSuccess
                        // Success needs isSuccess, data, isVerified and also a valid uuid or
                        // mobile. A reply that is verified but has neither keeps polling.
                        if (isSuccess && data != null && data.isVerified
                            && (data.uuid.isValidString() ||
                                    data.mobile.isValidString())
                        ) {
                            if (!emitter.isDisposed) emitter.onSuccess(data)
                            break
                        } else if (System.currentTimeMillis() - mCheckStatusStartTime > CheckStatusTimeLimit) {
                            mTempSimCardID = ""
                            if (!emitter.isDisposed) emitter.onError(
                                Exception(
                                    DorvaVoApplication.context.getString(R.string.problem_verifying_phone)
                                )
                            )
                            break
                        }
                    } else if (result.code() == 410) {
                        // A 410 is thrown into the catch below, so it ends polling at once instead
                        // of waiting for the limit.
                        throw parseErrorBodyToApiException(result.errorBody()?.string())
                    } else if (System.currentTimeMillis() - mCheckStatusStartTime > CheckStatusTimeLimit) {
                        mTempSimCardID = ""
                        if (!emitter.isDisposed) emitter.onError(
                            Exception(
                                DorvaVoApplication.context.getString(R.string.problem_verifying_phone)
                            )
                        )
                        break
                    }
                    continue
                } catch (e: Exception) {
                    // Any exception, network errors included, ends the poll with that error.
                    if (!emitter.isDisposed) emitter.onError(e)
                    break
                }
            }
        }.ioToMain().subscribe({
            isSimBindStatusInProgress = false
            simbindingStatus = it
            // Stores in preferences that SIM binding is enabled, only after a verified result.
            SharedPreferenceManager.save("is_sim_binding_enabled", true)
            onSuccess(it, mTempSimCardID, initSimBindData)
        }, {
            isSimBindStatusInProgress = false
            // Clears the pending SIM id, so a retry must go through initSimBind again.
            bindingFailed()
            onFailure(it)
        })
        compositeDisposable.add(disposable)
    }

    fun cleanup() {
        // clear, unlike dispose, leaves the container usable for later calls.
        compositeDisposable.clear()
        isSimBindStatusInProgress = false
    }

    companion object {
        /**
         * Both helpers cast the function to (Any?) -> Any? and apply it to value.
         */
        fun acceptSimBindingLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        fun consumeBindingResult(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        private const val SmsSent: String = "SMS_SENT"
        /**
         * 33 s, in milliseconds.
         */
        private const val CheckStatusTimeLimit: Long = 33 * 1000L
        private const val DelayTime = 5L

        @JvmStatic fun invokeMapper(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun acceptSimBindingResult(value: Any?, action: (Any?) -> Any?) = action(value)

        /** initSimBind's answer: kept for the SMS and status steps, then handed to onSuccess. */
        @JvmStatic
        fun onSimBindingResult(manager: SimBindingManager, onSuccess: Any, data: Any?) {
            // Does the same work as initSimBind's success branch. data must be an InitSimBindData,
            // or the cast throws before onSuccess runs.
            manager.initSimBindData = data as InitSimBindData
            (onSuccess as (InitSimBindData) -> Unit)(data)
        }
    }
}
