/*
 * Drives the send-money flow for a SendMoneyView and hands each follow-up step to runOrDefer from
 * LifecycleTaskQueue. Instance methods route API errors by endpoint and post the OTP update
 * request. Static handlers process responses: they filter payment modes, pick the next step after
 * a transaction is created, and turn a returned Intent into a status map. State shared across
 * these calls sits in paymentModes and pendingTransaction; the latter is cleared after a failed
 * create_txn and after every non-deeplink transaction result.
 */
package com.dorvavo.app.appUseCases.sendmoney.presenters

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.room.y_2
import androidx.room.z_2
import api.response.ApiResponse
import api.response.ApiError
import com.dorvavo.app.appUseCases.sendmoney.models.OtpVerifyParams
import com.dorvavo.app.appUseCases.sendmoney.models.OtpVerifyRequest
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyRequest
import com.dorvavo.app.appUseCases.sendmoney.models.SuggestedBeneficiaryInfo
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionRedirectInfo
import com.dorvavo.app.helperPackages.baseClasses.ApiLoaderView
import com.dorvavo.app.helperPackages.baseClasses.BasePresenter
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.utils.ResponseUtils
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.constants.AppConstants
import deeplink.DeeplinkRunnable
import handlers.FailureCallback
import payment.PaymentStatus
import app.paymentstatus.UiDispatchTask
import app.presenters.CallbackRunnable
import app.sendmoney.callbacks.SendMoneyView as SendMoneyCallbacks
import otp.HashKeyProvider
import sync.TransactionLock
import app.geo.DeferredAction
import tasks.SuccessCallback
import java.util.Locale

/**
 * The view is fixed at construction, and the queued tasks reach it through this presenter.
 */
class SendMoneyPresenter(lifecycle: Lifecycle,val view: SendMoneyView) : LifecycleTaskQueue(lifecycle) {


    /**
     * PresenterTask branch 0 calls notifyLoader and onError on this view.
     */
    @JvmSuppressWildcards interface SendMoneyView : ApiLoaderView,
        SendMoneyCallbacks{
        fun onUpdateTransactionSuccess(response: TransactionDetail)
        fun onPaymentModelSuccess(body: List<PaymentOption>)
    }

    fun handleApiError(
        error: ApiError,
        endPoint: String
    ){
        // The endpoint is matched after stripPathPrefix. For example, a path ending in create_txn
        // queues the error task and clears pendingTransaction. Any endpoint not listed falls
        // through to DeferredAction.
        when (NetworkUtils.stripPathPrefix(endPoint)) {
            "resend_otp", "update_txn" -> { runOrDefer(PresenterTask(0, this, error, endPoint)) }
            "create_txn" -> {
                runOrDefer(UiDispatchTask(1, this, error, endPoint))
                pendingTransaction = null
            }
            "payment_modes" -> {
                runOrDefer(androidx.fragment.app.e_2(this, error, 5))
            }
            else -> {
                runOrDefer(DeferredAction(view, 3))
            }
        }
    }

    fun updateTransaction(
        params: OtpVerifyParams,
        requestAppSignature: Boolean
    ) {
        // The loader is shown before the request is built; this method never hides it.
        view.showLoader("")
        val api = MerchantApiCalls.settlementApi

        val updateTransactionData = OtpVerifyRequest();
        // The class-level TransactionLock serialises filling the request with the other block that
        // uses it in handleTransactionResult. setAppSign mutates the same params object that was
        // just assigned, so the signature still reaches the request.
        synchronized(TransactionLock::class.java){
            updateTransactionData.commonParams = BasePresenter.getMetaData()
            updateTransactionData.params = params
            if(requestAppSignature){
                // Takes the first hash key, so at least one must exist.
                params.setAppSign(HashKeyProvider.getHashKeys(DorvaVoApplication.instance)[0])
            }
        }


        val successCallback = SuccessCallback(
            this,
            6
        )
        val errorCallback = FailureCallback(
            this,
            4
        )

        // Sent together with the visa id; the outcome goes to SuccessCallback selector 6 or
        // FailureCallback selector 4.
        val call = MerchantApiCalls.sendMoneyApi.updateTransaction(UserSessionHelper.getVisaId(), updateTransactionData)
        NetworkUtils.enqueueWithCallbacks(call, successCallback, errorCallback)
    }

    companion object {
        /**
         * Keeps only the suggestion intents that pass the check, stores the payment modes
         * and schedules the follow-up task.
         *
         * @param presenter SendMoneyPresenter instance to be used for updating the view.
         * @param response the API response containing the list of available payment modes.
         */

        @JvmStatic
        fun handlePaymentModes(
            presenter: SendMoneyPresenter,
            response: ApiResponse<*>
        ) {
            // Unchecked cast: response.data must be a List<PaymentOption>.
            val paymentOptions = response.data as List<PaymentOption>
            var i = 0
            // For each option with intents, only the entries that pass isPackageEnabled are kept.
            // For example, ["a","b"] with only "b" enabled becomes ["b"], and an option with null
            // intents is left alone.
            while (i < paymentOptions.size) {
                if (paymentOptions[i].suggestionIntent != null) {
                    var suggestedIntents =
                        ArrayList<String>()
                    for (j in paymentOptions[i].suggestionIntent) {
                        if (ResponseUtils.isPackageEnabled(
                                j
                            )
                        ) {
                            suggestedIntents.add(j)
                        }
                    }
                    // Replaces the array on the same option object, so the list stored below holds
                    // the filtered arrays.
                    paymentOptions[i].suggestionIntent = (suggestedIntents as ArrayList<String?>).toTypedArray()
                }
                i++
            }
            presenter.paymentModes = (response.data as List<PaymentOption>)
            presenter.runOrDefer(z_2(presenter, response, 2))
        }

        /**
         * Handles the transaction result: runs the deeplink task if a deeplink is present; otherwise runs the OTP flow,
         * the intent flow or updates the transaction, and clears the pending transaction.
         *
         * @param mPresenter SendMoneyPresenter instance
         * @param apiResponse response from the API
         */
        @JvmStatic
        fun handleTransactionResult(
            mPresenter: SendMoneyPresenter,
            apiResponse: ApiResponse<*>
        ) {
            // Null data does nothing, and pendingTransaction stays set.
            if (apiResponse.data != null) {
                // A valid deeplink takes precedence over every other path and leaves
                // pendingTransaction untouched.
                if (StringUtils2.isValidText((apiResponse.data as TransactionRedirectInfo).deeplink)) {
                    mPresenter.runOrDefer(DeeplinkRunnable(mPresenter, apiResponse, 2))
                } else {
                    if ((apiResponse.data as TransactionRedirectInfo).optFlow) {
                        mPresenter.runOrDefer(
                            CallbackRunnable(
                                mPresenter,
                                apiResponse,
                                1
                            )
                        )
                    } else {
                        val intentMap =
                            (apiResponse.data as TransactionRedirectInfo).intentMap
                        if (intentMap != null) {
                            mPresenter.runOrDefer(
                                y_2(
                                    1,
                                    mPresenter,
                                    intentMap,
                                    apiResponse
                                )
                            )
                        } else {
                            // Final fallback: only the transaction id is sent back through
                            // updateTransaction, without an app signature.
                            val updateData = OtpVerifyParams()
                            synchronized(TransactionLock::class.java){
                                updateData.bpTransactionId =
                                    (apiResponse.data as TransactionRedirectInfo).bpTransactionId
                            }
                            mPresenter.updateTransaction(updateData, false)
                        }
                    }
                    // Reached by the OTP, intent and update paths alike.
                    mPresenter.pendingTransaction = null
                }
            }
        }

        /**
         * Builds a status map from an activity result. A null Intent, or an Intent with no extras,
         * gives status SUBMITTED.
         */
        @JvmStatic
        fun buildResultExtras(
            data: Intent?
        ): HashMap<String, String?> {
            val extras = HashMap<String, String?>()
            if (data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    for (key in bundle.keySet()) {
                        // getString gives null for non-string values, so those extras are skipped;
                        // string values are lowercased with Locale.ENGLISH so the device locale
                        // cannot change letters.
                        val value = bundle.getString(key)
                        if (value != null) {
                            extras[key] = value.lowercase(Locale.ENGLISH)
                        }
                    }
                    // These three keys are written again in their original case and stored as null
                    // when absent.
                    extras["txnId"] = bundle.getString("txnId")
                    extras["txnRef"] = bundle.getString("txnRef")
                    extras["responseCode"] = bundle.getString("responseCode")
                    val json = Gson().toJson(
                        extras,
                        object : TypeToken<HashMap<String, StringBuffer>?>() {}.type
                    )
                    // The whole JSON text, keys included, is searched for substrings, and
                    // "success" is checked first. For example, {"status":"failed"} gives FAILURE,
                    // "submitted" maps to SUCCESS, and a map containing both "success" and
                    // "failed" gives SUCCESS.
                    if (json.contains("success") || json.contains("submitted")) {
                        extras["status"] = PaymentStatus.SUCCESS.name
                    } else if (json.contains("failure") || json.contains("failed")) {
                        extras["status"] = PaymentStatus.FAILURE.name
                    } else {
                        extras["status"] = PaymentStatus.SUBMITTED.name
                    }
                } else {
                    extras["status"] = PaymentStatus.SUBMITTED.name
                }
            } else {
                extras["status"] = PaymentStatus.SUBMITTED.name
            }
            return extras
        }
    }

    /**
     * Starts at AppConstants.MAX_AMOUNT.
     */
    var defaultAmount: Number = AppConstants.MAX_AMOUNT
    /**
     * Filled by handlePaymentModes.
     */
    var paymentModes: List<PaymentOption>? = null
    /**
     * Reading this or selectedOption before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedMode: PaymentOption
    lateinit var selectedOption: SuggestedBeneficiaryInfo
    /**
     * Exposed as a plain field to Java; cleared by handleApiError on create_txn and by
     * handleTransactionResult.
     */
    @JvmField var pendingTransaction: SendMoneyRequest? = null



}
