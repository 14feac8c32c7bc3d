package app.state

import android.widget.Toast
import app.events.EventParam
import app.result2.Outcome
import app.sdkapi.ApiCallBackImpl
import app.sdkcallbacks.ResponseCallback
import app.sdkcallbacks.SdkInitListener
import app.transactions.Transaction
import app.txnlisteners.TransactionListener
import com.dorvavo.app.appUseCases.upiplugin.presenter.UpiResultView
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.networking.NetworkUtils2
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.google.gson.Gson
import com.cysazo.api.model.accountManagement.request.GetMobileNumberReq
import com.cysazo.models.Accounts
import com.cysazo.models.MobileAppData
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError
import kotlin.collections.j0_2
import kotlin.jvm.internal.Ref

object UpiPluginBridge {
    class ResetMpinCallback(private val callback: TPAPWebCallback) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            Gson().toJson(response)
            // A done-click on the SDK page only means the flow is still running, so the callback
            // is told it is in progress and no success or failure is reported.
            if (response.response == RequestCodes.CL_PAGE_DONE_CLICK.requestCode) {
                callback.inProgress(true)
                return
            }
            if (response.response == UniversalSdkError.SUCCESS) {
                trackEvent(
                    EventStatus.STATUS_SUCCESS,
                    "${RequestCodes.RESET_MPIN.name}",
                    response.seqNo
                )
                callback.onComplete(true)
            } else {
                trackEvent(
                    EventStatus.STATUS_FAILED,
                    "${RequestCodes.RESET_MPIN.name}",
                    response.seqNo,
                    extraParams = j0_2.f(
                        EventParam("error", response.message.toString()),
                        EventParam("error_code", response.actCode.toString()),
                    )
                )
                // A missing message or code falls back to the generic error text and "-999", so
                // onFailed always gets non-null values.
                callback.onFailed(
                    null,
                    response.message ?: NetworkUtils2.genericErrorMessage,
                    response.actCode ?: "-999"
                )
            }
        }
    }

    class ProfileIdRetryCallback(
        private val callback: TPAPWebCallback,
        private val remainingRetries: Int
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            Gson().toJson(response)
            // Both "0" and "1" count as a successful profile lookup.
            if (response.response == "0" || response.response == "1") {
                trackEvent(
                    EventStatus.STATUS_SUCCESS,
                    "${RequestCodes.GET_PROFILE_ID.name}",
                    response.seqNo
                )
                callback.onComplete(response.userProfile)
            } else {
                trackEvent(
                    EventStatus.STATUS_FAILED,
                    "${RequestCodes.GET_PROFILE_ID.name}",
                    response.seqNo,
                    extraParams = j0_2.f(
                        EventParam("error", response.message.toString()),
                        EventParam("error_code", response.actCode.toString()),
                    )
                )
                // Each failure calls fetchProfileId again with one attempt fewer. The
                // device-binding flow starts this chain at 3.
                response.toString()
                // Retry with one attempt fewer
                fetchProfileId(callback, remainingRetries - 1)
            }
        }
    }

    class MobileNumberCallback(private val callback: TPAPWebCallback) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            if (response.response == UniversalSdkError.SUCCESS) {
                trackEvent(
                    EventStatus.STATUS_SUCCESS,
                    "${RequestCodes.GET_MOBILE_NUMBER.name}",
                    response.seqNo,
                    true
                )
                callback.onComplete((response.mobileAppData as? MobileAppData)?.mobile)
            }
        }
    }

    class DeviceBindingCallback(
        private val apiType: String,
        private val callback: TPAPWebCallback
    ) : SdkInitListener {
        override fun onResponse(apiCallBackImpl: ApiCallBackImpl?, response: UniversalSDKResponse) {
            Gson().toJson(response)
            if (response.response == UniversalSdkError.SUCCESS) {
                response.toString()
                // The SDK handle is stored in sdkManager before the mobile-number request is sent.
                // If the handle is null, nothing further happens on this path.
                apiCallBackImpl?.let {
                    sdkManager = it
                    val req = GetMobileNumberReq()
                    req.seqNo = generateSeqNo()
                    ApiCallBackImpl.request(req, MobileNumberFetchCallback(apiType, callback))
                }
            } else {
                // Only this exact message shows the mobile-data toast. Any other failure text
                // skips it but is still tracked, reported and failed.
                if (response.message == "Please use mobile data to authenticate") {
                    Toast.makeText(
                        DorvaVoApplication.appContext,
                        "As directed by NPCI, please switch on your Mobile Data to proceed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                trackEvent(
                    EventStatus.STATUS_FAILED,
                    "${RequestCodes.SDK_INITIALIZATION.name}",
                    response.seqNo,
                    extraParams = j0_2.f(
                        EventParam("error", response.message.toString()),
                        EventParam("error_code", response.actCode.toString()),
                    )
                )
                // Binding failures are reported with an empty mobile number, because no number has
                // been fetched at this point.
                reportDeviceBinding(
                    response.seqNo ?: "",
                    response.bankRRN ?: "",
                    response.upiTranlogId ?: "",
                    response.actCode ?: "-999",
                    response.message ?: "DEVICE_BINDING_STATUS",
                    apiType,
                    ""
                )
                callback.onFailed(
                    response,
                    response.message ?: "DEVICE_BINDING_STATUS",
                    response.actCode ?: "-999"
                )
            }
        }

        class MobileNumberFetchCallback(
            private val apiType: String,
            private val callback: TPAPWebCallback
        ) : ResponseCallback {
            override fun onResponse(response: UniversalSDKResponse) {
                if (response.response == UniversalSdkError.SUCCESS) {
                    val mobileAppData = response.mobileAppData as? MobileAppData
                    // The binding report is sent only when apiType is a valid string. The
                    // profile-id fetch below runs either way.
                    if (isValidString(apiType)) {
                        // Success defaults are "0" and "Success", unlike the "-999" used on the
                        // failure path.
                        reportDeviceBinding(
                            response.seqNo ?: "",
                            response.bankRRN ?: "",
                            response.upiTranlogId ?: "",
                            response.actCode ?: "0",
                            response.message ?: "Success",
                            apiType,
                            mobileAppData?.mobile ?: ""
                        )
                    }
                    fetchProfileId(callback, 3)
                }
            }
        }
    }

    class LinkAccountCallback(
        private val callback: TPAPWebCallback,
        private val account: Accounts,
        private val apiType: String
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            Gson().toJson(response)
            // Done-click responses are dropped entirely here. No completion or failure reaches the
            // callback for them.
            if (response.response != RequestCodes.CL_PAGE_DONE_CLICK.requestCode) {
                if (response.response == UniversalSdkError.SUCCESS) {
                    // A missing userProfile is passed on as an empty string, with Action.ADD for a
                    // newly linked account.
                    resolveProfileDetails(
                        response.userProfile ?: "", callback, account, Action.ADD, false, apiType
                    )
                } else {
                    trackEvent(
                        EventStatus.STATUS_FAILED,
                        "${RequestCodes.LINK_ACCOUNT.name}",
                        response.seqNo,
                        extraParams = j0_2.f(
                            EventParam("error", response.message.toString()),
                            EventParam("error_code", response.actCode.toString()),
                        )
                    )
                    callback.onFailed(
                        null,
                        response.message ?: NetworkUtils2.genericErrorMessage,
                        response.actCode ?: "-999"
                    )
                }
            }
        }
    }

    class ActionResultCallback : UpiResultView {
        override fun deliver(result: Outcome, callback: TPAPWebCallback) {
            if (result is Outcome.Success) {
                val transactionObject = result.data
                // The shared sessionState is filled in and handed to the callback before it is
                // reset. Reversing this order would deliver a cleared state.
                sessionState.data.result = transactionObject
                callback.onComplete(sessionState)
                resetSessionState(sessionState)
            } else if (result is Outcome.Error) {
                // On error, the failure fields are set on the same sessionState and it is still
                // sent through onComplete, not onFailed.
                sessionState.success = false
                sessionState.errorReason = result.error.message
                sessionState.errorCode = result.error.code.toString()
                callback.onComplete(sessionState)

                resetSessionState(sessionState)
            }
        }
    }

    /**
     * Results are written into a shared Ref so the caller can read the last transaction date after
     * this listener runs.
     */
    class LastTransactionCaptor(private val lastTxnDate: Ref.ObjectRef<String?>) : TransactionListener {
        override fun onTransaction(lastTransaction: Transaction) {
            val createdAt = lastTransaction.createdAt
            // A transaction without createdAt leaves the previously captured date in place instead
            // of clearing it.
            if (createdAt != null) {
                lastTxnDate.element = createdAt
            }
            lastTxnDate.element.toString()
        }

        /**
         * List results and errors are ignored, so the Ref keeps whatever value it already held.
         */
        override fun onTransactions(transactions: List<Transaction>) {}

        override fun onError(e: String?) {}
    }

    class TransactionFailureCallback(
        private val lastTxnDate: Ref.ObjectRef<String?>,
        private val callback: TPAPWebCallback
    ) :
        TransactionListener {
        override fun onTransaction(lastTransaction: Transaction) {
            val createdAt = lastTransaction.createdAt
            if (createdAt != null) {
                lastTxnDate.element = createdAt
            }
            lastTxnDate.element.toString()
        }

        override fun onTransactions(transactions: List<Transaction>) {}

        override fun onError(e: String?) {
            // Errors go to onFailed with no response object and the fixed code "-999". A null
            // message is passed through unchanged.
            callback.onFailed(null, e, "-999")
        }
    }
}
