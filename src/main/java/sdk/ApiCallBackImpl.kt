package sdk

import android.content.Context
import callback.ApiCallBack
import callback.ResponseCallback
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.sdkManager.ClConnectionCallback
import com.cysazo.sdkManager.SdkFlowManager
import app.prefs.SdkPrefs
import com.cysazo.api.RemoveAccountCoroutine
import com.cysazo.api.ResetPinCoroutine
import com.cysazo.api.getProfileIdCoroutine
import com.cysazo.api.listAccountsCoroutine
import com.cysazo.api.raiseComplaintCoroutine
import com.cysazo.api.model.accountManagement.request.ChangeMpinReq
import com.cysazo.api.model.accountManagement.request.CheckBalanceReq
import com.cysazo.api.model.accountManagement.request.DeregisterProfileReq
import com.cysazo.api.model.accountManagement.request.GetMobileNumberReq
import com.cysazo.api.model.accountManagement.request.ListAccountsReq
import com.cysazo.api.model.accountManagement.request.RemoveAccountReq
import com.cysazo.api.model.accountManagement.request.ResetMPinReq
import com.cysazo.api.model.accountManagement.response.GetMobileNumberMobileAppData
import com.cysazo.api.model.payment.request.CollectAuthReq
import com.cysazo.api.model.payment.request.RaiseComplaintReq
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.request.GetProfileIdReq
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.sdkManager.ResetMPinCallBack
import credentials.CredentialRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import plugin.config.PluginConfig

/**
 * The UPI SDK's face to the app: every reply and failure of the flow manager reaches
 * responseCallback. One flow manager serves the process.
 */
class ApiCallBackImpl private constructor() : ApiCallBack {

    var responseCallback: ResponseCallback? = null

    /** Starts a bound device: the PIN-capture library connects and the binding is checked. */
    fun initialise(config: SdkConfig, callback: ResponseCallback) {
        responseCallback = callback
        PluginConfig.initialized = true
        sdkManager.apiCallBack = this
        sdkManager.saveConfig(config)
        sdkManager.baseManager.initialize(sdkManager.context, ClConnectionCallback(sdkManager))
    }

    override fun handleApiResponse(response: UniversalSDKResponse) {
        responseCallback?.onResponse(response)
    }

    override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
        responseCallback?.onResponse(response ?: UniversalSDKResponse())
    }

    companion object {
        lateinit var sdkManager: SdkFlowManager

        fun create(context: Context, config: SdkConfig): ApiCallBackImpl {
            if (!::sdkManager.isInitialized) sdkManager = SdkFlowManager(context.applicationContext ?: context)
            return ApiCallBackImpl()
        }

        /**
         * Sends one SDK request; callback hears its reply or failure. A request that needs the UPI PIN
         * (balance, PIN change, collect approval) has it captured first, then the flow manager sends
         * it (routeRequest). The bound mobile number is answered from the stored binding.
         */
        fun request(req: Any, callback: ResponseCallback) {
            val cb = ApiCallBackImpl().also { it.responseCallback = callback }
            val m = sdkManager
            m.apiCallBack = cb
            val io = CoroutineScope(Dispatchers.IO)
            when (req) {
                is GetMobileNumberReq -> {
                    val code = RequestCodes.GET_MOBILE_NUMBER.requestCode
                    if (PluginConfig.mobileNumber.isEmpty()) return m.sendFailure(code, req.defaultError.error, req.defaultError.errorCode)
                    cb.handleApiResponse(UniversalSDKResponse().also {
                        it.response = "0"; it.reqCode = code; it.seqNo = req.seqNo
                        it.mobileAppData = GetMobileNumberMobileAppData().also { d -> d.mobile = PluginConfig.mobileNumber }
                    })
                }
                is GetProfileIdReq -> getProfileIdCoroutine(RequestCodes.GET_PROFILE_ID.requestCode, req.getRequestParameters(), m)
                is GetProfileDetailsReq -> m.apiClient.getProfileDetails(RequestCodes.GET_PROFILE_DETAILS.requestCode, req.getRequestParameters(), cb)
                is ListAccountsReq -> listAccountsCoroutine(RequestCodes.LIST_ACCOUNTS.requestCode, req.requestParameters, cb)
                is RemoveAccountReq -> io.launch { RemoveAccountCoroutine(RequestCodes.REMOVE_ACCOUNT.requestCode, req.requestParameters, cb).invoke(this) }
                is DeregisterProfileReq -> m.apiClient.deregisterProfile(RequestCodes.DEREGISTER_PROFILE.requestCode, req.requestParameters, cb)
                is RaiseComplaintReq -> raiseComplaintCoroutine(RequestCodes.RAISE_COMPLAINT.requestCode, req.getRequestParameters(), cb)
                is ResetMPinReq -> {
                    val code = RequestCodes.RESET_MPIN.requestCode
                    io.launch { ResetPinCoroutine(code, req.getRequestParameters(), ResetMPinCallBack(m, req, code, cb)).invoke(this) }
                }
                is CheckBalanceReq -> {
                    m.checkBalanceRequest = req
                    val acc = req.selectedAccount
                    capture(m, cb, acc?.allowedCredentials, req.defaultError, RequestCodes.BALANCE_ENQUIRY, RequestCodes.CHECK_BALANCE_FLOW,
                        acc?.account, acc?.name, req.virtualAddress, req.payerBankName ?: req.accountProvider)
                }
                is ChangeMpinReq -> {
                    m.changeMpinRequest = req
                    val acc = req.selectedAccount
                    capture(m, cb, req.allowedCredentialsList ?: acc?.allowedCredentials, req.defaultError, RequestCodes.CHANGE_MPIN,
                        RequestCodes.CHANGE_MPIN_FLOW, acc?.account, acc?.name, req.selectedVa, req.payerBankName ?: req.accountProvider)
                }
                is CollectAuthReq -> {
                    m.collectAuthRequest = req
                    capture(m, cb, req.allowedCredentialsList, req.defaultError, RequestCodes.COLLECT_AUTH, RequestCodes.PAYMENTS_FLOW,
                        req.accountNumber, null, req.payerVa, req.payerBankName ?: req.accountProvider)
                }
            }
        }

        /** The PIN-capture screen for one flow; without allowed credentials the request fails with its error. */
        private fun capture(
            m: SdkFlowManager, cb: ApiCallBackImpl, allowed: List<AllowedCredentials>?, error: UniversalSDKException,
            reqCode: RequestCodes, flow: RequestCodes, account: String?, name: String?, payerVa: String?, bankName: String?
        ) {
            if (!m.checkSmsPreconditions(reqCode.requestCode, cb)) return
            if (allowed == null) return m.sendFailure(reqCode.requestCode, error.error, error.errorCode)
            val request = CredentialRequest()
            request.flows = listOf(flow.requestCode)
            m.baseManager.lastToken = androidx.compose.foundation.s1_2.k()
            request.seqNo = m.baseManager.lastToken
            request.account = SdkFlowManager.nullToEmpty(account)
            request.name = SdkFlowManager.nullToEmpty(name)
            request.payerVa = SdkFlowManager.nullToEmpty(payerVa)
            request.bankName = SdkFlowManager.nullToEmpty(bankName)
            m.baseManager.getCredentials(SdkPrefs.getXmlPayload(), allowed, request, reqCode.requestCode, flow.requestCode, cb, m, arrayOf())
        }
    }
}
