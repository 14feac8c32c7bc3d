package app.state

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.s1_2
import androidx.compose.runtime.f3_2
import events.EventParam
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
import com.cysazo.models.MobileAppData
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
import com.dorvavo.app.helperPackages.networking.NetworkUtils2
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.google.gson.Gson
import kotlin.collections.j0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import plugin.config.SdkDataStore
import u9.PreferenceStore

class UpiPluginBridge {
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
        override fun onInitResult(apiCallBackImpl: ApiCallBackImpl?, response: UniversalSDKResponse) {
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
                    response.UpiTranlogId ?: "",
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
                            response.UpiTranlogId ?: "",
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


    /**
     * The second step of the settlement flow. It runs after the mobile-number lookup and posts the
     * accounts from the earlier list response to the merchant API.
     */
    private class FetchSettlementAccountsHandler(
        private val data: ListAccountsMobileAppData,
        private val mandateAppId: String,
        private val callback: TPAPWebCallback,
        private val map: HashMap<String, Any?>,
        private val accountProviderId: String
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            // A non-success response returns here without calling the callback.
            if (response.response == UniversalSdkError.SUCCESS) {
                val mobileData = response.mobileAppData as? MobileAppData

                // The request uses the accounts from the list-accounts response, not from this
                // mobile-number response.
                val accounts = data.accounts
                val req = ListSettlementAccountData(accounts)
                val settlementActionCallback = SettlementActionCallback(accountProviderId, map)
                val settlementApi = MerchantApiCalls.settlementApi
                NetworkUtils2.enqueue(
                    NetworkUtils2.getApiService().fetchUserSettlementAccount(req, mandateAppId),
                    ApiSuccessCallback(settlementActionCallback, callback),
                    AddBankAccountFailureCallback(settlementActionCallback, callback)
                )
            }
        }
    }

    /**
     * Handles the SDK list-accounts result. On success it asks for the mobile number, then fetches
     * settlement accounts. On failure it reports straight to the web callback.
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
                    trackEvent(
                        instance,
                        Status2.STATUS_SUCCESS,
                        RequestCodes.LIST_ACCOUNTS.name,
                        response.seqNo
                    )
                    // A success whose payload is not ListAccountsMobileAppData ends here, and the
                    // callback is not called.
                    val data = response.mobileAppData as? ListAccountsMobileAppData
                    if (data != null) {
                        val mandateAppId1 = mandateAppId
                        val accountProviderId1 = accountProviderId
                        val acc = Gson().toJson(data.accounts)
                        val req = GetMobileNumberReq()
                        req.seqNo = generateSeqNo()
                        // The mobile-number lookup must succeed before the settlement fetch.
                        // FetchSettlementAccountsHandler only continues on SUCCESS.
                        sdkManager.fetchMobileNumber(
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
                    trackEvent(
                        instance, Status2.STATUS_FAILED, RequestCodes.LIST_ACCOUNTS.name, response.seqNo,
                        extra = hashMapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                    )

                    // When the SDK gives no actCode, the caller receives "-999". When it gives no
                    // message, the caller receives the generic network error text.
                    callback.onFailed(
                        null,
                        response.message ?: NetworkUtils2.genericErrorMessage,
                        errorCode = response.actCode ?: (-999).toString()
                    )
                }
            }
        }
    }

    /**
     * Turns the merchant settlement-account response into the map returned through
     * callback.onComplete. The map also carries the entries already put in by the caller.
     */
    private class SettlementActionCallback(
        private val accountProviderId: String?,
        private val map: HashMap<String, Any?>
    ) :
        UpiResultView {
        override fun deliver(result: Outcome, callback: TPAPWebCallback) {
            when (result) {
                is Outcome.Success -> {
                    val data = result.data
                    // The success payload must hold both keys. A null "settlement_bank_account" or
                    // a missing or non-String "vpa" makes the cast throw instead of completing.
                    map["accountList"] = data?.get("settlement_bank_account") as Any
                    map["vpa"] = data?.get("vpa") as String
                    // accountProviderId is nullable here, but a null value throws at this cast, so
                    // every caller must pass one.
                    map["accountProviderId"] = accountProviderId as String
                    callback.onComplete(map)
                }

                is Outcome.Error -> {
                    // A 404 from the settlement fetch reaches the caller as code 993. The error
                    // object is changed in place before it is reported.
                    if (result.error.code == 404) {
                        result.error.code = 993
                    }
                    reportFailure(result.error, callback)
                }
            }
        }
    }

    /**
     * Handles the list-accounts result for a bank link. It builds a mobile-linked request with
     * default debit and credit set to "Y", then either stores the account directly or starts OTP
     * generation.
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
                trackEvent(
                    instance,
                    Status2.STATUS_SUCCESS,
                    RequestCodes.LIST_ACCOUNTS.name,
                    response.seqNo
                )
                val request = LinkAccountRequest()
                request.accountProviderId = accountProviderId
                request.accRefNumber = accounts.accRefNumber
                request.linkType = LinkType.MOBILE
                request.name = "Linking Bank"
                request.va = va
                request.defaultDebit = "Y"
                request.defaultCredit = "Y"
                Gson().toJson(request)
                // The sync flag is written before the link request and does not depend on how the
                // request ends.
                PreferenceStore.getInstance().putInt(1, "IS_SYNCING_NEEDED")
                trackEvent(instance, Status2.STATUS_INITIATE, RequestCodes.LINK_ACCOUNT.name)

                val apiCallback = sdkManager
                // Must be set before any request starts, so that link results reach
                // LinkAccountCallback and through it the web callback.
                apiCallback.responseCallback = LinkAccountCallback(callback, accounts, requestTag)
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
                        var selectedAccount = Accounts()
                        if (SdkDataStore.accountsList.size > 0) {
                            // With a non-empty account list, the linked account must be in it. If
                            // no entry matches accRefNumber, the !! throws. With an empty list, a
                            // blank Accounts is used instead.
                            selectedAccount = SdkDataStore.accountsList.firstOrNull {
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
                            storeReq.seqNo = s1_2.k()
                            val addReqCode = RequestCodes.ADD_ACCOUNT.requestCode
                            flowManager.apiCallBack = apiCallback
                            if (flowManager.isNetworkConnected()) {
                                if (flowManager.checkSmsPreconditions(addReqCode, apiCallback)) {
                                    val requestParameters = storeReq.requestParameters
                                    try {
                                        // The catch only covers starting the coroutine. Exceptions
                                        // thrown inside storeAccountDetails are raised on the IO
                                        // coroutine, not in this try block.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            APIService.storeAccountDetails(addReqCode, requestParameters, apiCallback)
                                        }
                                    } catch (e: Exception) {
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
                            if (request.linkType == LinkType.AADHAAR) {
                                otpReq.aadhaarNo = request.aadhaarNo
                                otpReq.aadhaarOtpTxnId = request.aadharOtpTxnId
                                otpReq.note = ""
                                otpReq.aadhaarOtpTxnTs = request.aadharOtpTxnTs
                                otpReq.uidSuccessFlag = request.uiDSuccessFlag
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
                            otpReq.accountRequest = req
                            val otpReqCode = RequestCodes.GENERATE_OTP.requestCode
                            flowManager.apiCallBack = apiCallback
                            if (flowManager.isNetworkConnected()) {
                                if (flowManager.checkSmsPreconditions(otpReqCode, apiCallback)) {
                                    val handler = GenerateOtpResponseHandler(flowManager, otpReq, otpReqCode, apiCallback)
                                    if ("UNITY_PROD".contains("EQT", false)) {
                                        otpReq.uidSuccessFlag = SdkFlowManager.encodeField(otpReq.uidSuccessFlag.toString())
                                    }
                                    // Stored before the request is sent, so the value is in place
                                    // even when generateOtp fails.
                                    SdkDataStore.generateOtpReq = otpReq
                                    val requestCode2 = RequestCodes.GENERATE_OTP.requestCode
                                    val requestParameters = otpReq.requestParameters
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
                trackEvent(
                    instance, Status2.STATUS_FAILED, RequestCodes.LIST_ACCOUNTS.name, response.seqNo,
                    extra = hashMapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                )

                // The same fallback as the list-accounts failure path: "-999" when no actCode is
                // present.
                callback.onFailed(
                    null,
                    response.message ?: NetworkUtils2.genericErrorMessage,
                    errorCode = response.actCode ?: "-999"
                )
            }
        }
    }

    /**
     * Handles the result of the SDK mandate flow and maps it to inProgress, onFailed, or a
     * server-side mandate update.
     */
    private class ManageMandateResponseHandler(
        private val req: ManageMandateReq,
        private val callback: TPAPWebCallback,
        private val mandateDetails: MandateDetailsRequest
    ) : ResponseCallback {
        override fun onResponse(response: UniversalSDKResponse) {
            val response1 = Gson().toJson(response)

            // response.response is compared with request codes here. These two outcomes return
            // early and skip the MANAGE_MANDATE success event below.
            when (response.response) {
                RequestCodes.CL_PAGE_DONE_CLICK.requestCode -> {
                    trackEvent(
                        instance,
                        Status2.STATUS_SUCCESS,
                        "CL_PAGE_DONE_CLICK",
                        req.seqNo
                    )
                    val orderId = mandateDetails.orderId
                    callback.inProgress(orderId)
                    return
                }

                RequestCodes.FORGOT_PIN_101.requestCode -> {
                    trackEvent(
                        instance,
                        Status2.STATUS_FAILED,
                        RequestCodes.FORGOT_PIN_101.name,
                        response.seqNo
                    )

                    // Forgot-PIN is reported to the web side as error code 992.
                    callback.onFailed(
                        null,
                        RequestCodes.FORGOT_PIN_101.name,
                        "992"
                    )
                    return
                }
            }

            // Every other response is logged as a MANAGE_MANDATE success before its message is
            // checked.
            trackEvent(
                instance,
                Status2.STATUS_SUCCESS,
                RequestCodes.MANAGE_MANDATE.name,
                response.seqNo
            )

            // The message checks are exact string matches. User abort maps to 995, no network to
            // 994, and anything else goes on to the mandate update.
            val isUserAbort = response.message == "USER_ABORTED"
            val noNetwork = response.message == "Network not available"
            // A missing orderId becomes an empty string, so the later getValue call and String
            // cast always succeed.
            val orderId = hashMapOf<String, Any?>("order_id" to (mandateDetails.orderId ?: ""))
            when {
                isUserAbort -> {
                    trackEvent(
                        instance,
                        Status2.STATUS_FAILED,
                        "UPDATE_MANDATE",
                        extra = hashMapOf("error" to "user_abort")
                    )

                    callback.onFailed(null, "USER_ABORTED", "995")
                }

                noNetwork -> {
                    trackEvent(
                        instance,
                        Status2.STATUS_FAILED,
                        "UPDATE_MANDATE",
                        extra = hashMapOf("error" to "network_unavailable")
                    )

                    callback.onFailed(null, "Network not available", "994")
                }

                else -> {
                    val orderId1 = HashMap<String, String>()
                    orderId1["order_id"] = orderId.getValue("order_id") as String
                    val presenter = upiPresenter
                    trackEvent(
                        instance,
                        Status2.STATUS_INITIATE,
                        "UPDATE_MANDATE",
                        orderId1.getValue("order_id")
                    )
                    val settlementApi = MerchantApiCalls.settlementApi
                    // The update call carries only order_id, for example {"order_id": "ORD1"}. The
                    // presenter and the web callback receive the result.
                    NetworkUtils2.enqueue(
                        NetworkUtils2.getApiService().updateMandate(orderId1),
                        UpdateMandateSuccessCallback(orderId1, presenter, callback),
                        UpdateMandateFailureCallback(orderId1, presenter, callback)
                    )
                }
            }
        }
    }

    companion object {

        /**
         * These lateinit fields must be assigned before any handler runs. Reading one unassigned
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var sdkManager: ApiCallBackImpl
        lateinit var upiPresenter: UpiPluginPresenter

        @SuppressLint("StaticFieldLeak")
        lateinit var instance: UpiPluginBridge
    }

}
