/*
 * Connects a web page's UPI actions, answered through TPAPWebCallback, to the UPI SDK's request
 * API and to the plugin's server calls. Each public method builds a request, usually parsed from a
 * JSON payload by fromJson and given a fresh sequence number. It then hands the request to a
 * nested callback class, which logs an analytics step through the shared instance's trackEvent and
 * answers with onComplete, inProgress or onFailed. Device binding is a chain: SDK start, storing
 * the SDK handle in sdkManager, reading the bound mobile number, reporting the binding to the
 * server, then fetching the profile id. Shared state lives in the companion: sessionState,
 * lastTxnDate, the lazily built search presenter, sdkManager, and the singleton instance with its
 * presenter.
 */
package app.state

import android.annotation.SuppressLint
import android.widget.Toast
import android.content.Context
import api.response.ApiError
import app.userdata.CreateMandateRequest
import app.userdata.PendingCollectRequest
import com.cysazo.api.model.accountManagement.request.ChangeMpinReq
import com.cysazo.api.model.accountManagement.request.CheckBalanceReq
import com.cysazo.api.model.accountManagement.request.DeregisterProfileReq
import com.cysazo.api.model.accountManagement.request.ListAccountsReq
import com.cysazo.api.model.accountManagement.request.RemoveAccountReq
import com.cysazo.api.model.accountManagement.request.ResetMPinReq
import com.cysazo.api.model.payment.request.CollectAuthReq
import com.cysazo.api.model.payment.request.RaiseComplaintReq
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.request.GetProfileIdReq
import com.cysazo.manager.manager.UniversalSDKFactory
import com.dorvavo.app.appUseCases.upiplugin.presenter.CreateMandateFailure
import com.dorvavo.app.appUseCases.upiplugin.presenter.CreateMandateSuccess
import com.dorvavo.app.appUseCases.upiplugin.presenter.PendingCollectErrorHandler
import com.dorvavo.app.appUseCases.upiplugin.presenter.PendingCollectSuccessHandler
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.TransactionDaoHolder
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager.RecentTransactionsFetcher
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter.SearchTransactionsPresenter
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginCommunicator
import org.json.JSONObject
import sdk.SdkConfig
import androidx.compose.foundation.s1_2
import androidx.compose.runtime.f3_2
import app.result2.Outcome
import sdk.ApiCallBackImpl
import callback.ResponseCallback
import callback.SdkInitListener
import app.transactions.Transaction
import app.txnlisteners.TransactionListener
import app.userdata.ListSettlementAccountData
import app.userdata.MandateDetailsRequest
import com.cysazo.api.APIService
import com.cysazo.api.model.accountManagement.request.AddAccountReq
import com.cysazo.api.model.accountManagement.request.GenerateOTPReq
import com.cysazo.api.model.accountManagement.request.GetMobileNumberReq
import com.cysazo.api.model.accountManagement.request.LinkAccountRequest
import com.cysazo.api.model.accountManagement.request.LinkType
import com.cysazo.api.model.accountManagement.request.StoreAccountDetailsReq
import com.cysazo.api.model.accountManagement.response.ListAccountsMobileAppData
import com.cysazo.api.model.mandate.request.ManageMandateReq
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.api.model.accountManagement.response.GetMobileNumberMobileAppData as MobileAppData
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.sdkManager.GenerateOtpResponseHandler
import com.cysazo.sdkManager.SdkFlowManager
import com.cysazo.utils.constants.UniversalSdkError
import com.dorvavo.app.appUseCases.upiplugin.presenter.AddBankAccountFailureCallback
import com.dorvavo.app.appUseCases.upiplugin.presenter.ApiSuccessCallback
import com.dorvavo.app.appUseCases.upiplugin.presenter.UpdateMandateFailureCallback
import com.dorvavo.app.appUseCases.upiplugin.presenter.UpdateMandateSuccessCallback
import com.dorvavo.app.appUseCases.upiplugin.presenter.UpiPluginPresenter
import com.dorvavo.app.appUseCases.upiplugin.presenter.UpiResultView
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import plugin.config.PluginConfig
import prefs.PreferenceStore

/**
 * UpiResultView calls made on a bridge are forwarded to its own ActionResultCallback, and every
 * ActionResultCallback writes into the one companion sessionState.
 */
class UpiPluginBridge : UpiPluginCommunicator, UpiResultView by ActionResultCallback() {
    /**
     * Answers forgotUpiPin. A CL_PAGE_DONE_CLICK response only reports inProgress(true) and logs
     * nothing. SUCCESS logs a RESET_MPIN success and completes with true. Any other value logs the
     * failure with its message and actCode, then calls onFailed with the message (or the generic
     * message) and actCode (or "-999").
     */
    class ResetMpinCallback(private val callback: TPAPWebCallback) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            Gson().toJson(response)
            // The early return stops the page-done signal from reaching the success and failure
            // checks below, so it never produces onComplete or onFailed.
            if (response.response == RequestCodes.CL_PAGE_DONE_CLICK.requestCode) {
                callback.inProgress(true)
                return
            }
            if (response.response == UniversalSdkError.SUCCESS) {
                instance.trackEvent(
                    Status.STATUS_SUCCESS,
                    "${RequestCodes.RESET_MPIN.name}",
                    response.seqNo
                )
                callback.onComplete(true)
            } else {
                instance.trackEvent(
                    Status.STATUS_FAILED,
                    "${RequestCodes.RESET_MPIN.name}",
                    response.seqNo,
                    extras = mapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                )
                callback.onFailed(
                    null,
                    response.message ?: NetworkUtils.genericErrorMessage,
                    response.actCode ?: "-999"
                )
            }
        }
    }

    /**
     * Only the response values "0" and "1" count as success here, and userProfile is passed to
     * onComplete even when it is null. Any other value starts another attempt with one fewer
     * retry. Starting from 3, three failures call fetchProfileId with 2, 1 and then 0. At 0
     * fetchProfileId answers onFailed("SDK_PROFILE_ID", "996") without sending a request, so at
     * most three requests go out.
     */
    class ProfileIdRetryCallback(
        private val callback: TPAPWebCallback,
        private val remainingRetries: Int
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            Gson().toJson(response)
            if (response.response == "0" || response.response == "1") {
                instance.trackEvent(
                    Status.STATUS_SUCCESS,
                    "${RequestCodes.GET_PROFILE_ID.name}",
                    response.seqNo
                )
                callback.onComplete(response.userProfile)
            } else {
                instance.trackEvent(
                    Status.STATUS_FAILED,
                    "${RequestCodes.GET_PROFILE_ID.name}",
                    response.seqNo,
                    extras = mapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                )
                response.toString()
                // Retry with one attempt fewer
                fetchProfileId(callback, remainingRetries - 1)
            }
        }
    }

    /**
     * Answers getBindingMobileNumber. On SUCCESS the mobile comes from mobileAppData when it is a
     * GetMobileNumberMobileAppData (imported as MobileAppData); otherwise onComplete receives
     * null. This callback sends no analytics event for either outcome.
     */
    class MobileNumberCallback(private val callback: TPAPWebCallback) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            if (response.response == UniversalSdkError.SUCCESS) {
                instance.trackEvent(
                    Status.STATUS_SUCCESS,
                    "${RequestCodes.GET_MOBILE_NUMBER.name}",
                    response.seqNo
                )
                callback.onComplete((response.mobileAppData as? MobileAppData)?.mobile)
            } else {
                callback.onFailed(null, response.message ?: NetworkUtils.genericErrorMessage, response.actCode ?: "-999")
            }
        }
    }

    /**
     * Listener for SDK start-up from initCL or initializeUpiSDK. apiType is the deviceRefId when
     * started from initialiseTPAPUpiSDK, and "" from the other entry points.
     * MobileNumberFetchCallback reports success to the server only when isValidString(apiType)
     * holds. On failure, this listener reports the binding whatever apiType is.
     */
    class DeviceBindingCallback(
        private val apiType: String,
        private val callback: TPAPWebCallback
    ) : SdkInitListener {
        override fun onInitResult(apiCallBackImpl: ApiCallBackImpl?, response: UniversalSDKResponse) {
            Gson().toJson(response)
            if (response.response == UniversalSdkError.SUCCESS) {
                response.toString()
                // Success needs a non-null ApiCallBackImpl. It is stored in the companion
                // sdkManager, which LinkBankAccountHandler later reads, and the chain goes on with
                // a mobile-number request. When the handle is null, this branch sends nothing to
                // the web callback.
                apiCallBackImpl?.let {
                    sdkManager = it
                    val req = GetMobileNumberReq()
                    req.seqNo = generateSeqNo()
                    ApiCallBackImpl.request(req, MobileNumberFetchCallback(apiType, callback))
                }
            } else {
                // The toast depends on an exact match of the SDK message. Any other wording skips
                // it, and the failure is still logged, reported and passed on below.
                if (response.message == "Please use mobile data to authenticate") {
                    Toast.makeText(
                        DorvaVoApplication.appContext,
                        "As directed by NPCI, please switch on your Mobile Data to proceed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                instance.trackEvent(
                    Status.STATUS_FAILED,
                    "${RequestCodes.SDK_INITIALIZATION.name}",
                    response.seqNo,
                    extras = mapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                )
                // The server hears about the failed binding before the page does. Missing ids are
                // sent as "", a missing code as "-999" and a missing reason as
                // "DEVICE_BINDING_STATUS", with an empty mobile.
                reportDeviceBinding(
                    response.seqNo ?: "",
                    response.bankRRN ?: "",
                    response.UpiTranlogId ?: "",
                    response.actCode ?: "-999",
                    response.message ?: "DEVICE_BINDING_STATUS",
                    apiType,
                    ""
                )
                // Unlike most failures in this file, the full SDK response object is passed to
                // onFailed here, so the page can read its fields.
                callback.onFailed(
                    response,
                    response.message ?: "DEVICE_BINDING_STATUS",
                    response.actCode ?: "-999"
                )
            }
        }

        /**
         * Second step of binding, answering the GetMobileNumberReq. On SUCCESS it reports the
         * binding with the bound mobile, falling back to code "0" and reason "Success". It then
         * fetches the profile id with three attempts, so the page's onComplete finally receives
         * the profile id from ProfileIdRetryCallback. On failure it reports with "-999" and
         * "DEVICE_BINDING_STATUS" fallbacks and fails the page with the response.
         */
        class MobileNumberFetchCallback(
            private val apiType: String,
            private val callback: TPAPWebCallback
        ) : ResponseCallback {
            override fun onResponse(response: UniversalSDKResponse) {
                if (response.response == UniversalSdkError.SUCCESS) {
                    val mobileAppData = response.mobileAppData as? MobileAppData
                    if (isValidString(apiType)) {
                        reportDeviceBinding(
                            response.seqNo ?: "",
                            response.bankRRN ?: "",
                            response.UpiTranlogId ?: "",
                            response.actCode ?: "0",
                            response.message ?: "Success",
                            apiType,
                            mobileAppData?.mobile ?: ""
                        )
                    }
                    fetchProfileId(callback, 3)
                } else {
                    if (isValidString(apiType)) {
                        reportDeviceBinding(
                            response.seqNo ?: "",
                            response.bankRRN ?: "",
                            response.UpiTranlogId ?: "",
                            response.actCode ?: "-999",
                            response.message ?: "DEVICE_BINDING_STATUS",
                            apiType,
                            ""
                        )
                    }
                    callback.onFailed(response, response.message ?: "DEVICE_BINDING_STATUS", response.actCode ?: "-999")
                }
            }
        }
    }

    /**
     * Answers the SDK steps started by LinkBankAccountHandler. CL_PAGE_DONE_CLICK responses are
     * dropped with no answer at all. SUCCESS moves on to resolveProfileDetails with the returned
     * profile (or ""), Action.ADD and apiType, which here carries the caller's eventSessionId. Any
     * other value logs a LINK_ACCOUNT failure and calls onFailed.
     */
    class LinkAccountCallback(
        private val callback: TPAPWebCallback,
        private val account: Accounts,
        private val apiType: String
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            Gson().toJson(response)
            if (response.response != RequestCodes.CL_PAGE_DONE_CLICK.requestCode) {
                if (response.response == UniversalSdkError.SUCCESS) {
                    resolveProfileDetails(
                        response.userProfile ?: "", callback, account, Action.ADD, false, apiType
                    )
                } else {
                    instance.trackEvent(
                        Status.STATUS_FAILED,
                        "${RequestCodes.LINK_ACCOUNT.name}",
                        response.seqNo,
                        extras = mapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                    )
                    callback.onFailed(
                        null,
                        response.message ?: NetworkUtils.genericErrorMessage,
                        response.actCode ?: "-999"
                    )
                }
            }
        }
    }

    /**
     * Delivers an Outcome as the shared sessionState. Success stores result.data in data.result.
     * An error sets success to false and copies the error message and its code as text. A null
     * result produces no answer.
     */
    class ActionResultCallback : UpiResultView {
        override fun deliver(result: Outcome?, callback: TPAPWebCallback?) {
            if (result is Outcome.Success) {
                val transactionObject = result.data
                sessionState.data.result = transactionObject
                callback?.onComplete(sessionState)
                // The object passed to onComplete is the same shared instance that is reset here.
                // A callback that keeps the reference instead of reading it at once later sees
                // success true and null fields.
                resetSessionState(sessionState)
            } else if (result is Outcome.Error) {
                sessionState.success = false
                sessionState.errorReason = result.error.message
                sessionState.errorCode = result.error.code.toString()
                // Reset after an error too, so the next action starts from success true and no
                // error fields.
                callback?.onComplete(sessionState)

                resetSessionState(sessionState)
            }
        }
    }

    /**
     * View attached by fetchTransactions. Each reported latest transaction moves the shared
     * lastTxnDate to its created_at, and a null created_at leaves the previous date in place. List
     * results and errors are ignored, so this view never answers the page.
     */
    class LastTransactionCaptor(private val lastTxnDate: Ref.ObjectRef<String?>) : TransactionListener {
        override fun onTransaction(lastTransaction: Transaction) {
            val createdAt = lastTransaction.created_at
            if (createdAt != null) {
                lastTxnDate.element = createdAt
            }
            lastTxnDate.element.toString()
        }

        override fun onTransactions(transactions: List<Transaction>) {}

        override fun onError(e: String?) {}
    }

    /**
     * View attached by getRecentTransactions. It keeps lastTxnDate current in the same way as
     * LastTransactionCaptor, and only an error produces an answer to the page.
     */
    class TransactionFailureCallback(
        private val lastTxnDate: Ref.ObjectRef<String?>,
        private val callback: TPAPWebCallback
    ) :
        TransactionListener {
        override fun onTransaction(lastTransaction: Transaction) {
            val createdAt = lastTransaction.created_at
            if (createdAt != null) {
                lastTxnDate.element = createdAt
            }
            lastTxnDate.element.toString()
        }

        override fun onTransactions(transactions: List<Transaction>) {}

        override fun onError(e: String?) {
            // Errors go to onFailed with no response object and the fixed code "-999".
            callback.onFailed(null, e ?: NetworkUtils.genericErrorMessage, "-999")
        }
    }


    /**
     * Answers the mobile-number request made after a successful account listing. On SUCCESS the
     * listed accounts are posted to fetchUserSettlementAccount under mandateAppId. The server's
     * answer flows through ApiSuccessCallback or AddBankAccountFailureCallback into a
     * SettlementActionCallback, which fills map and completes the page callback.
     */
    private class FetchSettlementAccountsHandler(
        private val data: ListAccountsMobileAppData,
        private val mandateAppId: String,
        private val callback: TPAPWebCallback,
        private val map: HashMap<String, Any?>,
        private val accountProviderId: String
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            // A non-success response is reported to the callback as a failure.
            if (response.response == UniversalSdkError.SUCCESS) {
                val mobileData = response.mobileAppData as? MobileAppData

                val accounts = data.accounts
                val req = ListSettlementAccountData(accounts)
                val settlementActionCallback = SettlementActionCallback(accountProviderId, map)
                val settlementApi = MerchantApiCalls.settlementApi
                NetworkUtils.subscribeWithCallbacks(
                    NetworkUtils.upiPluginService.fetchUserSettlementAccount(req, mandateAppId),
                    ApiSuccessCallback(settlementActionCallback, callback),
                    AddBankAccountFailureCallback(settlementActionCallback, callback)
                )
            } else {
                callback.onFailed(null, response.message ?: NetworkUtils.genericErrorMessage, response.actCode ?: "-999")
            }
        }
    }

    /**
     * First step of listAccounts. A SUCCESS carrying ListAccountsMobileAppData logs the step and
     * asks for the bound mobile number, handing the accounts to FetchSettlementAccountsHandler.
     * The provider id and result map go along unchanged.
     */
    private class ListAccountsResponseHandler(
        private val callback: TPAPWebCallback,
        private val mandateAppId: String,
        private val map: HashMap<String, Any?>,
        private val accountProviderId: String
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            val response1 = Gson().toJson(response)

            when (response.response) {
                UniversalSdkError.SUCCESS -> {
                    instance.trackEvent(
                        Status.STATUS_SUCCESS,
                        RequestCodes.LIST_ACCOUNTS.name,
                        response.seqNo
                    )
                    val data = response.mobileAppData as? ListAccountsMobileAppData
                    // A SUCCESS whose mobileAppData is not ListAccountsMobileAppData stops here
                    // and gives the page no answer.
                    if (data != null) {
                        val mandateAppId1 = mandateAppId
                        val accountProviderId1 = accountProviderId
                        val acc = Gson().toJson(data.accounts)
                        val req = GetMobileNumberReq()
                        req.seqNo = generateSeqNo()
                        ApiCallBackImpl.request(
                            req,
                            FetchSettlementAccountsHandler(
                                data,
                                mandateAppId1,
                                callback,
                                map,
                                accountProviderId1
                            )
                        )
                    }
                }

                else -> {
                    instance.trackEvent(
                        Status.STATUS_FAILED, RequestCodes.LIST_ACCOUNTS.name, response.seqNo,
                        extras = mapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                    )

                    // The fallback code is the text "-999", built from the number -999.
                    callback.onFailed(
                        null,
                        response.message ?: NetworkUtils.genericErrorMessage,
                        errorCode = response.actCode ?: (-999).toString()
                    )
                }
            }
        }
    }

    /**
     * Turns the settlement server's answer into the map that listAccounts' caller receives: keys
     * accountList, vpa and accountProviderId. The casts require settlement_bank_account to be
     * non-null, vpa to be a String and accountProviderId to be non-null, or the cast throws. A
     * null result is ignored, and error codes other than 404 pass to reportFailure unchanged.
     */
    class SettlementActionCallback(
        private val accountProviderId: String?,
        private val map: HashMap<String, Any?>
    ) :
        UpiResultView {
        override fun deliver(result: Outcome?, callback: TPAPWebCallback?) {
            when (result) {
                is Outcome.Success -> {
                    val data = result.data
                    map["accountList"] = data?.get("settlement_bank_account") as Any
                    map["vpa"] = data?.get("vpa") as String
                    map["accountProviderId"] = accountProviderId as String
                    callback?.onComplete(map)
                }

                null -> {}
                is Outcome.Error -> {
                    // A 404 from the settlement fetch reaches the caller as code 993.
                    instance.reportFailure(if (result.error.code == 404) ApiError(result.error.message, 993) else result.error, callback)
                }
            }
        }
    }

    /**
     * Answers the list-accounts request from linkAccount. On SUCCESS it builds a
     * LinkAccountRequest with mobile link type and default debit and credit "Y", and marks
     * IS_SYNCING_NEEDED. It then drives the SDK flow manager itself. An account whose mbeba is "Y"
     * has its details stored, and any other account goes through OTP generation. Later answers
     * reach LinkAccountCallback through sdkManager, so a binding must already have assigned
     * sdkManager.
     */
    private class LinkBankAccountHandler(
        private val callback: TPAPWebCallback,
        private val accountProviderId: String,
        private val accounts: Accounts,
        private val va: String,
        private val requestTag: String
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            if (response.response == UniversalSdkError.SUCCESS) {
                instance.trackEvent(
                    Status.STATUS_SUCCESS,
                    RequestCodes.LIST_ACCOUNTS.name,
                    response.seqNo
                )
                val request = LinkAccountRequest()
                request.accountProviderId = accountProviderId
                request.accRefNumber = accounts.accRefNumber
                // With linkType fixed to MOBILE, the OTP path below always takes its non-AADHAAR
                // branch and copies cardDigit and cardExp, which this request never sets.
                request.linkType = LinkType.MOBILE
                request.name = "Linking Bank"
                request.va = va
                request.defaultDebit = "Y"
                request.defaultCredit = "Y"
                Gson().toJson(request)
                // The sync flag is written before any linking step runs, so it stays set whatever
                // the later steps return.
                PreferenceStore.getInstance().putInt(1, "IS_SYNCING_NEEDED")
                instance.trackEvent(Status.STATUS_INITIATE, RequestCodes.LINK_ACCOUNT.name)

                // sdkManager is one shared object, so assigning its responseCallback replaces the
                // callback of any link still waiting. The most recent linkAccount call receives
                // later responses.
                val apiCallback = sdkManager
                apiCallback.responseCallback = LinkAccountCallback(callback, accounts, requestTag)
                // ApiCallBackImpl.sdkManager is the SDK's flow manager, distinct from the bridge's
                // own sdkManager field read just above.
                val flowManager = ApiCallBackImpl.sdkManager
                val linkReqCode = RequestCodes.LINK_ACCOUNT.requestCode
                // flowManager.apiCallBack is set again before every checkSmsPreconditions check, so
                // each step reports through the same LinkAccountCallback.
                flowManager.apiCallBack = apiCallback
                // A missing network is reported through flowManager.sendError with the
                // CONNECTIVITY_CHECK code, not through callback.onFailed. If checkSmsPreconditions
                // returns false, nothing more happens here.
                if (flowManager.isNetworkConnected()) {
                    if (flowManager.checkSmsPreconditions(linkReqCode, apiCallback)) {
                        // When PluginConfig.accounts is empty, a new blank Accounts is used. When
                        // it is not empty, one entry must match accRefNumber, or the non-null
                        // assertion throws.
                        var selectedAccount = Accounts()
                        if (PluginConfig.accounts.size > 0) {
                            selectedAccount = PluginConfig.accounts.firstOrNull {
                                it.accRefNumber != null && it.accRefNumber == request.accRefNumber
                            }!!
                        }
                        val req = AddAccountReq()
                        req.selectedAccount = selectedAccount
                        req.accountProvider = request.accountProviderId.toString()
                        req.payerVa = request.va
                        req.accountType = selectedAccount.accountType
                        req.defaultDebit = request.defaultDebit
                        req.defaultCredit = request.defaultCredit
                        val mbeba = req.selectedAccount.mbeba
                        val apiService = flowManager.apiClient
                        // Accounts with mbeba = "Y" are stored directly; others need an OTP first
                        if (mbeba != null && req.selectedAccount.mbeba == "Y") {
                            val storeReq = StoreAccountDetailsReq()
                            storeReq.accountNumber = req.selectedAccount.account
                            storeReq.accRefNumber = req.selectedAccount.accRefNumber
                            storeReq.accountProvider = req.accountProvider
                            storeReq.ifsc = req.selectedAccount.ifsc
                            storeReq.mmid = req.selectedAccount.mmid
                            storeReq.name = req.selectedAccount.name
                            storeReq.va = req.payerVa
                            storeReq.accountType = req.accountType
                            storeReq.defaultDebit = request.defaultDebit
                            storeReq.defaultCredit = request.defaultCredit
                            // Sequence numbers for the store and OTP requests come straight from
                            // s1_2.k(), the same call generateSeqNo wraps.
                            storeReq.seqNo = s1_2.k()
                            val addReqCode = RequestCodes.ADD_ACCOUNT.requestCode
                            flowManager.apiCallBack = apiCallback
                            if (flowManager.isNetworkConnected()) {
                                if (flowManager.checkSmsPreconditions(addReqCode, apiCallback)) {
                                    val requestParameters = storeReq.requestParameters
                                    try {
                                        // Only the launch call is inside the try. An exception
                                        // thrown inside storeAccountDetails stays in the IO
                                        // coroutine and does not reach this catch.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            APIService.storeAccountDetails(addReqCode, requestParameters, apiCallback)
                                        }
                                    } catch (e: Exception) {
                                        // The catch reports a failure through
                                        // apiCallback.onFailure with a fresh response prepared by
                                        // f3_2.e from registerMobileFailed.
                                        val errorResponse = UniversalSDKResponse()
                                        f3_2.e(UniversalSDKException.registerMobileFailed, errorResponse)
                                        apiCallback.onFailure(errorResponse, null)
                                    }
                                }
                            } else {
                                val checkNetwork = UniversalSDKException.checkNetwork
                                flowManager.sendError(
                                    checkNetwork.error,
                                    RequestCodes.CONNECTIVITY_CHECK.requestCode,
                                    checkNetwork.errorCode
                                )
                            }
                        } else {
                            val otpReq = GenerateOTPReq()
                            otpReq.accountNumber = req.selectedAccount.account
                            otpReq.accRefNumber = req.selectedAccount.accRefNumber
                            otpReq.accountProvider = req.accountProvider
                            otpReq.ifsc = req.selectedAccount.ifsc
                            otpReq.payerName = req.selectedAccount.name
                            otpReq.payerVa = req.payerVa
                            otpReq.seqNo = s1_2.k()
                            // In the AADHAAR branch, an OTP credential with dlength "6", type
                            // "OTP", subtype "AADHAAR" and dtype "NUM" is appended to the selected
                            // account's allowedCredentials before the account goes back onto req.
                            if (request.linkType == LinkType.AADHAAR) {
                                otpReq.aadhaarNo = request.aadhaarNo
                                otpReq.aadhaarOtpTxnId = request.aadharOtpTxnId
                                otpReq.note = ""
                                otpReq.aadhaarOtpTxnTs = request.aadharOtpTxnTs
                                otpReq.uIDSuccessFlag = request.uiDSuccessFlag
                                val credentials = AllowedCredentials()
                                credentials.dlength = "6"
                                credentials.type = "OTP"
                                credentials.subtype = "AADHAAR"
                                credentials.dtype = "NUM"
                                selectedAccount.allowedCredentials.add(credentials)
                                req.selectedAccount = selectedAccount
                            } else {
                                req.cardDigits = request.cardDigit
                                req.expiryDate = request.cardExp
                            }
                            val generateOtpSubType = request.generateOtpSubType
                            otpReq.generateOtpSubtype = generateOtpSubType?.subType
                            // The whole AddAccountReq travels inside the OTP request, so the
                            // account can be added once the OTP step completes.
                            otpReq.accountRequest = req
                            val otpReqCode = RequestCodes.GENERATE_OTP.requestCode
                            flowManager.apiCallBack = apiCallback
                            if (flowManager.isNetworkConnected()) {
                                if (flowManager.checkSmsPreconditions(otpReqCode, apiCallback)) {
                                    val handler = GenerateOtpResponseHandler(flowManager, otpReq, otpReqCode, apiCallback)
                                    if ("UNITY_PROD".contains("EQT", false)) {
                                        otpReq.uIDSuccessFlag = SdkFlowManager.encodeField(otpReq.uIDSuccessFlag.toString())
                                    }
                                    // The OTP request is stored in PluginConfig.otpRequest before
                                    // the call, replacing any request stored there earlier.
                                    PluginConfig.otpRequest = otpReq
                                    val requestCode2 = RequestCodes.GENERATE_OTP.requestCode
                                    val requestParameters = otpReq.requestParameters
                                    // Unlike the store path, OTP generation calls
                                    // flowManager.apiClient directly rather than through
                                    // APIService on a coroutine, and its answer goes to
                                    // GenerateOtpResponseHandler.
                                    apiService.generateOtp(requestCode2, requestParameters, handler)
                                }
                            } else {
                                val checkNetwork = UniversalSDKException.checkNetwork
                                flowManager.sendError(
                                    checkNetwork.error,
                                    RequestCodes.CONNECTIVITY_CHECK.requestCode,
                                    checkNetwork.errorCode
                                )
                            }
                        }
                    }
                } else {
                    val checkNetwork = UniversalSDKException.checkNetwork
                    flowManager.sendError(
                        checkNetwork.error,
                        RequestCodes.CONNECTIVITY_CHECK.requestCode,
                        checkNetwork.errorCode
                    )
                }
            } else {
                // The failing response here is the account listing, so the failure is logged under
                // LIST_ACCOUNTS rather than LINK_ACCOUNT.
                instance.trackEvent(
                    Status.STATUS_FAILED, RequestCodes.LIST_ACCOUNTS.name, response.seqNo,
                    extras = mapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                )

                callback.onFailed(
                    null,
                    response.message ?: NetworkUtils.genericErrorMessage,
                    errorCode = response.actCode ?: "-999"
                )
            }
        }
    }

    /**
     * Reads the SDK's answer to a mandate action. CL_PAGE_DONE_CLICK reports inProgress with the
     * order id. FORGOT_PIN_101 fails with its own name and "992". After those, a USER_ABORTED
     * message fails with "995" and "Network not available" fails with "994". Any other answer asks
     * the server to update the mandate for its order_id, with results going to
     * UpdateMandateSuccessCallback or UpdateMandateFailureCallback.
     */
    class ManageMandateResponseHandler(
        private val req: ManageMandateReq,
        private val callback: TPAPWebCallback?,
        private val mandateDetails: MandateDetailsRequest?
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            val response1 = Gson().toJson(response)

            when (response.response) {
                RequestCodes.CL_PAGE_DONE_CLICK.requestCode -> {
                    instance.trackEvent(
                        Status.STATUS_SUCCESS,
                        "CL_PAGE_DONE_CLICK",
                        req.seqNo
                    )
                    val orderId = mandateDetails?.orderId
                    callback?.inProgress(orderId)
                    return
                }

                RequestCodes.FORGOT_PIN_101.requestCode -> {
                    instance.trackEvent(
                        Status.STATUS_FAILED,
                        RequestCodes.FORGOT_PIN_101.name,
                        response.seqNo
                    )

                    callback?.onFailed(
                        null,
                        RequestCodes.FORGOT_PIN_101.name,
                        "992"
                    )
                    return
                }
            }

            // This success event is logged before the message checks below, so an abort or missing
            // network logs a MANAGE_MANDATE success followed by an UPDATE_MANDATE failure.
            instance.trackEvent(
                Status.STATUS_SUCCESS,
                RequestCodes.MANAGE_MANDATE.name,
                response.seqNo
            )

            val isUserAbort = response.message == "USER_ABORTED"
            val noNetwork = response.message == "Network not available"
            // A missing mandateDetails or orderId gives order_id "", so the String cast further
            // down always holds and the update is still sent with an empty id.
            val orderId = hashMapOf<String, Any?>("order_id" to (mandateDetails?.orderId ?: ""))
            when {
                isUserAbort -> {
                    instance.trackEvent(
                        Status.STATUS_FAILED,
                        "UPDATE_MANDATE",
                        extras = mapOf("error" to "user_abort")
                    )

                    callback?.onFailed(null, "USER_ABORTED", "995")
                }

                noNetwork -> {
                    instance.trackEvent(
                        Status.STATUS_FAILED,
                        "UPDATE_MANDATE",
                        extras = mapOf("error" to "network_unavailable")
                    )

                    callback?.onFailed(null, "Network not available", "994")
                }

                else -> {
                    // The server update takes a String-to-String map, so the order id is copied
                    // out of the Any-typed map.
                    val orderId1 = HashMap<String, String>()
                    orderId1["order_id"] = orderId.getValue("order_id") as String
                    val presenter = upiPresenter
                    instance.trackEvent(
                        Status.STATUS_INITIATE,
                        "UPDATE_MANDATE",
                        orderId1.getValue("order_id")
                    )
                    val settlementApi = MerchantApiCalls.settlementApi
                    // This branch requires a non-null callback, because callback!! throws when it
                    // is null.
                    NetworkUtils.subscribeWithCallbacks(
                        NetworkUtils.upiPluginService.updateMandate(orderId1),
                        UpdateMandateSuccessCallback(orderId1, presenter, callback!!),
                        UpdateMandateFailureCallback(orderId1, presenter, callback!!)
                    )
                }
            }
        }
    }


    /** One analytics event per step of a UPI flow: its status, name and sequence number or subject. */
    fun trackEvent(status: Status, eventName: String, attributeName: String? = null, extras: Map<String, Any?>? = null) {
        // Every event carries status and event_name, and attribute is added only when given.
        // Extras are turned into text: a Function0 is invoked first, and a null value becomes the
        // text "null". For example, mapOf("error" to null) records error="null". Events are
        // recorded under "UPI_PLUGIN".
        val params = hashMapOf<String, Any>("status" to status.value, "event_name" to eventName)
        attributeName?.let { params["attribute"] = it }
        // Values may be given lazily, as functions that read an error.
        extras?.forEach { (key, value) -> params[key] = ((value as? Function0<*>)?.invoke() ?: value).toString() }
        BPAnalyticsHelper.getInstance().recordEventWithMarketing("UPI_PLUGIN", params)
    }

    /**
     * Failures from server results reach the page with no SDK response, the error message or the
     * generic message, and the numeric code as text; a 404 already rewritten to 993 arrives as
     * "993".
     */
    fun reportFailure(error: ApiError, callback: TPAPWebCallback?) {
        callback?.onFailed(null, error.message ?: NetworkUtils.genericErrorMessage, error.code.toString())
    }

    override fun upiWrapperFetch(url: String, method: String, headers: JSONObject?, body: JSONObject?, isUpiSync: String, callback: TPAPWebCallback) {}

    /**
     * Resync is handed to UpiPluginPresenter.resyncUser and answers no callback here.
     */
    override fun upiSyncApi() = UpiPluginPresenter.resyncUser()

    /** A bound user's SDK is started after sign-in; nobody waits on the answer. */
    override fun initialiseSDKExistingUserRedirect(context: Context) =
        UniversalSDKFactory.initCL(SdkConfig(), DeviceBindingCallback("", object : TPAPWebCallback { override fun onComplete(result: Any?) {} }), context)

    /**
     * Existing users get the same three-attempt profile-id fetch that ends the binding chain.
     */
    override fun fetchProfileDetailsExistingUser(callback: TPAPWebCallback) = fetchProfileId(callback, 3)

    /** Binds this device (or, when it is bound and no binding is forced, only starts the SDK), then fetches the profile. */
    override fun initialiseTPAPUpiSDK(forceDeviceBinding: Boolean?, simSlotIndex: Int?, operator: String?, context: Context, deviceRefId: String, callback: TPAPWebCallback) {
        // Binding is forced only when forceDeviceBinding is exactly true, so null counts as false.
        // The SIM slot index goes into config.accounts as text, or null when no slot is given.
        val config = SdkConfig()
        config.deviceBinding = forceDeviceBinding == true
        config.accounts = simSlotIndex?.toString()
        // deviceRefId is both the SDK device id and the apiType of DeviceBindingCallback, so it is
        // what the server receives as api_type when the binding is reported.
        config.deviceId = deviceRefId
        UniversalSDKFactory.initCL(config, DeviceBindingCallback(deviceRefId, callback), context)
    }

    /**
     * Reads the bound mobile number from the SDK without starting or binding it, using the SDK
     * handle held by ApiCallBackImpl.
     */
    override fun getBindingMobileNumber(callback: TPAPWebCallback) =
        ApiCallBackImpl.request(GetMobileNumberReq().also { it.seqNo = generateSeqNo() }, MobileNumberCallback(callback))

    /** The SDK's binding path; the callback hears the bound profile (then the page initialises the SDK). */
    override fun startDeviceBinding(mobile: String, callback: TPAPWebCallback) =
        UniversalSDKFactory.initializeUpiSDK(SdkConfig(), DeviceBindingCallback("", callback), DorvaVoApplication.appContext)

    /**
     * Answers at once with the SDK's binding status; no request is made and onFailed is never
     * used.
     */
    override fun checkDeviceBindingStatus(callback: TPAPWebCallback) = callback.onComplete(UniversalSDKFactory.deviceBindingStatus())

    /** The cache is filled from the last cached transaction's date on (the first call fetches from the start). */
    override fun fetchTransactions() {
        // lastTxnDate is read when loadByTimestamp is called. If loadLatestTransaction answers
        // later, the newer date applies only from the next call.
        searchPresenter.attachView(LastTransactionCaptor(lastTxnDate))
        searchPresenter.loadLatestTransaction()
        // A null lastTxnDate is sent as "".
        searchPresenter.loadByTimestamp(lastTxnDate.element ?: "")
    }

    /** loadAll empties the cached transactions (ClearTransactionsTask). */
    override fun deleteTransactions() = searchPresenter.loadAll()

    /**
     * A null payload parses as an empty object, giving a CheckBalanceReq with default fields plus
     * the new sequence number.
     */
    override fun checkBalance(jsonPayload: JSONObject?, callback: TPAPWebCallback) =
        ApiCallBackImpl.request(fromJson(jsonPayload, CheckBalanceReq::class.java).also { it.seqNo = generateSeqNo() }, CheckBalanceCallback(callback))

    /**
     * optString returns "" when bank_account_id is absent, and the id is null only when the whole
     * payload is null.
     */
    override fun delinkAccount(jsonPayload: JSONObject?, callback: TPAPWebCallback) =
        ApiCallBackImpl.request(
            fromJson(jsonPayload, RemoveAccountReq::class.java).also { it.seqNo = generateSeqNo() },
            RemoveBankAccountCallback(jsonPayload?.optString("bank_account_id"), callback)
        )

    /** Lists the accounts the bank holds for this number, then links the one the payload names. */
    override fun linkAccount(jsonPayload: JSONObject?, deviceId: String?, mapperInfo: String?, eventSessionId: String, callback: TPAPWebCallback) {
        // The account and the listing request are both read from the same payload. A missing
        // accountProvider or payerVa is passed on as "".
        val req = fromJson(jsonPayload, ListAccountsReq::class.java).also { it.seqNo = generateSeqNo() }
        val account = fromJson(jsonPayload, Accounts::class.java)
        ApiCallBackImpl.request(req, LinkBankAccountHandler(callback, req.accountProvider ?: "", account, req.payerVa ?: "", eventSessionId))
    }

    override fun changeDefaultAccount(jsonPayload: JSONObject?, callback: TPAPWebCallback) {}

    /**
     * reclaimFlow and forgotUpiPin send the same ResetMPinReq shape and differ only in their
     * callbacks; neither sets a sequence number, so it comes from the payload alone.
     */
    override fun reclaimFlow(jsonPayload: JSONObject?, callback: TPAPWebCallback) =
        ApiCallBackImpl.request(fromJson(jsonPayload, ResetMPinReq::class.java), SetMpinReclaimCallback(callback))

    /** The mandate is created on the server first; ManageMandateHandler then has it approved in the SDK. */
    override fun mandateCreation(jsonPayload: JSONObject?, eventSessionId: JSONObject?, callback: TPAPWebCallback) {
        // The one payload is parsed three times: as the order details, as the SDK mandate request
        // with a fresh sequence number, and as the server's create request.
        val details = fromJson(jsonPayload, MandateDetailsRequest::class.java)
        val handler = ManageMandateHandler(fromJson(jsonPayload, ManageMandateReq::class.java).also { it.seqNo = generateSeqNo() }, details)
        instance.trackEvent(Status.STATUS_INITIATE, "CREATE_MANDATE")
        NetworkUtils.subscribeWithCallbacks(
            NetworkUtils.upiPluginService.createMandate(fromJson(jsonPayload, CreateMandateRequest::class.java)),
            CreateMandateSuccess(handler, callback), CreateMandateFailure(handler, callback)
        )
    }

    override fun listAccounts(deviceId: String?, mapperInfo: String?, s3: String?, mandateAppId: String, callback: TPAPWebCallback) {
        // s3 becomes the listing's accountProvider. The same value, or "" when null, is carried as
        // the provider id that ends up in the result map.
        val req = ListAccountsReq().also { it.seqNo = generateSeqNo(); it.accountProvider = s3 }
        // The fresh HashMap is filled by SettlementActionCallback at the end of the chain and
        // passed to onComplete.
        ApiCallBackImpl.request(req, ListAccountsResponseHandler(callback, mandateAppId, HashMap(), s3 ?: ""))
    }

    override fun forgotUpiPin(jsonPayload: JSONObject?, callback: TPAPWebCallback) =
        ApiCallBackImpl.request(fromJson(jsonPayload, ResetMPinReq::class.java), ResetMpinCallback(callback))

    /**
     * The request carries only a new sequence number; profileId is not placed in it.
     */
    override fun deregisterProfile(profileId: String?, callback: TPAPWebCallback) =
        ApiCallBackImpl.request(DeregisterProfileReq().also { it.seqNo = generateSeqNo() }, DeregisterProfileCallback(callback))

    /**
     * Delinking the user goes to the presenter, which answers the callback itself.
     */
    override fun delinkUser(profileId: String, callback: TPAPWebCallback) = upiPresenter.delinkUser(profileId, callback)

    /**
     * The payload's fields fill ChangeMpinReq by Gson field names, and a new sequence number
     * replaces any given in it.
     */
    override fun changeUpiPin(jsonPayload: JSONObject?, callback: TPAPWebCallback) =
        ApiCallBackImpl.request(fromJson(jsonPayload, ChangeMpinReq::class.java).also { it.seqNo = generateSeqNo() }, ChangeMpinCallback(callback))

    /**
     * The pending collect comes from data, while payer_bank_account_id and mode are read from
     * jsonPayload ("" when absent, null when jsonPayload is null).
     */
    override fun collectAuthRequest(data: JSONObject?, jsonPayload: JSONObject?, deviceId: String?, mapperInfo: String?, callback: TPAPWebCallback) =
        ApiCallBackImpl.request(
            fromJson(jsonPayload, CollectAuthReq::class.java).also { it.seqNo = generateSeqNo() },
            CollectAuthCallback(callback, fromJson(data, PendingCollectRequest::class.java), jsonPayload?.optString("payer_bank_account_id"), jsonPayload?.optString("mode"))
        )

    /**
     * Unlike resolveProfileDetails, this passes no account, action or apiType, and sets no
     * sequence number.
     */
    override fun getProfileDetails(profileId: String, callback: TPAPWebCallback) =
        ApiCallBackImpl.request(GetProfileDetailsReq().also { it.profileId = profileId }, GetProfileDetailsCallback(null, null, callback, null))

    /** New transactions land in the cache that searchTransaction reads; only a failure answers. */
    override fun getRecentTransactions(profileId: String?, callback: TPAPWebCallback) {
        // This view answers the page only on error; new transactions are stored for
        // searchTransaction to read.
        searchPresenter.attachView(TransactionFailureCallback(lastTxnDate, callback))
        searchPresenter.loadByTimestamp(lastTxnDate.element ?: "")
    }

    /**
     * pageNo and limit go to the server unchanged, and the presenter-backed handlers answer the
     * callback.
     */
    override fun getPendingCollectRequest(pageNo: Int, limit: Int, callback: TPAPWebCallback) {
        instance.trackEvent(Status.STATUS_INITIATE, "GET_PENDING_COLLECT_REQ")
        NetworkUtils.subscribeWithCallbacks(
            NetworkUtils.upiPluginService.getAllPendingTransaction(pageNo, limit),
            PendingCollectSuccessHandler(upiPresenter, callback), PendingCollectErrorHandler(upiPresenter, callback)
        )
    }

    override fun searchTransaction(searchKey: String, callback: TPAPWebCallback) {
        // The search view is attached before searching, so results from this search reach this
        // callback.
        searchPresenter.attachView(TransactionListCallback(searchPresenter, callback))
        searchPresenter.search(searchKey)
    }

    override fun raiseComplaint(oriSeqNo: String, remark: String, reasonCode: String, callback: TPAPWebCallback) {
        // The same three complaint values go into the request and into the callback.
        val req = RaiseComplaintReq().also { it.seqNo = generateSeqNo(); it.oriSeqNo = oriSeqNo; it.remark = remark; it.reasonCode = reasonCode }
        ApiCallBackImpl.request(req, RaiseComplaintCallback(oriSeqNo, remark, reasonCode, callback))
    }

    /** The answer handed to the web page at the end of an action; it is emptied once delivered. */
    class SessionState {
        /**
         * A fresh or reset state reports success with no error and no result.
         */
        var success = true
        var errorReason: String? = null
        var errorCode: String? = null
        val data = Data()

        class Data {
            var result: Any? = null
        }
    }

    companion object {
        /**
         * One state object is shared by every action that delivers through ActionResultCallback.
         */
        val sessionState = SessionState()

        fun resetSessionState(state: SessionState) {
            // Restores the defaults SessionState starts with, so a later answer carries nothing
            // from an earlier one.
            state.success = true
            state.errorReason = null
            state.errorCode = null
            state.data.result = null
        }

        /**
         * Most requests built here take their sequence number from this; the store and OTP steps
         * call s1_2.k() directly.
         */
        fun generateSeqNo(): String = s1_2.k()

        /**
         * A null payload is parsed as "{}", giving an object with Gson's defaults. Unknown keys
         * are ignored, and a value of the wrong JSON type makes Gson throw.
         */
        fun <T> fromJson(json: JSONObject?, type: Class<T>): T = Gson().fromJson((json ?: JSONObject()).toString(), type)

        /** Asks the SDK for this device's profile id; a failed answer tries again while retries remain. */
        fun fetchProfileId(callback: TPAPWebCallback, retries: Int) {
            // With no retries left, the page fails with "SDK_PROFILE_ID" and "996" and no request
            // is sent; fetchProfileId(cb, 0) never contacts the SDK.
            if (retries <= 0) return callback.onFailed(null, "SDK_PROFILE_ID", "996")
            // Each attempt uses a new request with a fresh sequence number and a callback holding
            // the current count.
            ApiCallBackImpl.request(GetProfileIdReq(generateSeqNo()), ProfileIdRetryCallback(callback, retries))
        }

        /** The linked account's profile is read from the SDK, and the account added on the server. */
        fun resolveProfileDetails(profileId: String, callback: TPAPWebCallback, account: Accounts, action: Action, silent: Boolean, apiType: String) =
            ApiCallBackImpl.request(GetProfileDetailsReq().also { it.profileId = profileId }, GetProfileDetailsCallback(account, action, callback, apiType))

        /** The server is told how the binding ended, with retries (UpiPluginPresenter.updateDeviceBinding). */
        fun reportDeviceBinding(seqNo: String, bankRRN: String, upiTransLogId: String, errorCode: String, errorReason: String, apiType: String, mobile: String) =
            upiPresenter.updateDeviceBinding(
                3, mapOf(
                    "seq_no" to seqNo, "bank_rrn" to bankRRN, "upi_trans_log_id" to upiTransLogId, "error_code" to errorCode,
                    "error_reason" to errorReason, "api_type" to apiType, "mobile" to mobile
                )
            )

        /**
         * Shared by fetchTransactions and getRecentTransactions and moved forward by their views.
         * It starts as null, which both read as "".
         */
        private val lastTxnDate = Ref.ObjectRef<String?>()
        /**
         * Built on first use, then one presenter serves all fetch, search and delete calls.
         */
        val searchPresenter by lazy { SearchTransactionsPresenter(RecentTransactionsFetcher(TransactionDaoHolder())) }

        /**
         * sdkManager must be assigned (by a successful binding) before a handler that reads it runs.
         * Reading it unassigned throws UninitializedPropertyAccessException.
         */
        lateinit var sdkManager: ApiCallBackImpl

        /**
         * The nested callbacks log through this companion instance, not the bridge that started
         * the call.
         */
        @SuppressLint("StaticFieldLeak")
        var instance = UpiPluginBridge()
        /**
         * Built from instance, so it must stay declared after instance. Reassigning instance later
         * does not change the bridge this presenter holds.
         */
        var upiPresenter = UpiPluginPresenter(instance)
    }

}
