package com.cysazo.sdkManager

import androidx.collection.e_2
import androidx.compose.foundation.s1_2
import app.prefs.SdkPrefs
import com.cysazo.api.model.accountManagement.request.RegisterResetMPinRequest
import com.cysazo.api.model.accountManagement.request.ResetMPinReq
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import callback.ApiCallBack
import mh.ReqFlowCallBack
import nh.ApiCallBackImpl
import qh.CredentialRequest
import kotlin.text.o_2

/**
 * Handles the reply to the reset-MPIN request. Only a "0" response goes on to credential capture,
 * and every other outcome reaches callBack.onError tagged with reqCode.
 */
class ResetMPinCallBack(private val manager: SdkFlowManager
    , private val resetMPinReq: ResetMPinReq
    , private val reqCode: String
    , private val callBack: ApiCallBackImpl) : ApiCallBack {

    override fun onError(response: UniversalSDKResponse?, throwable: Throwable?) {
        // Tag the error with this flow's reqCode so the caller can tell which request failed. A
        // null response is passed on as null.
        response?.reqCode = reqCode
        callBack.onError(response, throwable)
    }

    override fun onSuccess(response: UniversalSDKResponse) {
        // Only the exact string "0" continues. A null or any other value is reported as an error
        // with no throwable.
        if(response.response != null && response.response.equals("0")) {
            val request = CredentialRequest()
            val requestCode = RequestCodes.SET_MPIN_RECLAIM_FLOW
            request.requestType = e_2.j(requestCode.getRequestCode())
            // lastToken is stored here and reused as seqNo, both in this request and later in
            // ResetMPinFlowHandler, so both steps carry the same sequence number.
            manager.baseManager?.let{
                it.lastToken = s1_2.k()
            }
            request.seqNo = manager.baseManager?.lastToken
            request.account = manager.nullToEmpty(resetMPinReq.selectedAccount?.account.toString())
            request.name = manager.nullToEmpty(resetMPinReq.selectedAccount?.name.toString())
            request.payerVa = manager.nullToEmpty(resetMPinReq.payerVa.toString())
            // When absent, formatType is left at its default rather than set through nullToEmpty.
            if(resetMPinReq.formatType != null) {
                request.formatType = manager.nullToEmpty(resetMPinReq.formatType.toString())
            }
            // payerBankName takes priority, and accountProvider is used only when it is null.
            request.bankName = manager.nullToEmpty((resetMPinReq.payerBankName ?: resetMPinReq.accountProvider).toString())
            // An empty aadhaarNo counts as absent, so aadhaarFlow keeps its default.
            if(resetMPinReq.aadhaarNo!= null && resetMPinReq.aadhaarNo!!.isNotEmpty()) {
                request.aadhaarFlow = true
            }
            // Without allowedCredentials there is nothing to capture, so even this successful
            // reply is reported through onError.
            if(resetMPinReq.selectedAccount?.allowedCredentials != null) {
                val flowHandler = ResetMPinFlowHandler(manager, resetMPinReq)
                // When capture finishes, control returns through flowHandler via handleRequest or
                // onFlowError.
                manager.baseManager?.fetchKeysAndGetCredentials(
                    xmlPayload = SdkPrefs.getXmlPayload(),
                    allowedCredentialData = resetMPinReq.selectedAccount?.allowedCredentials!!,
                    credentialData = request,
                    reqCode = reqCode,
                    flowName = requestCode.getRequestCode(),
                    callBack = callBack,
                    flowCallBack = flowHandler,
                    actionNames = arrayOf("setMpin")
                )
            } else {
                reqCode.let{
                    response?.reqCode = reqCode
                }
                callBack.onError(response, null)
            }
        } else {
            reqCode.let {
                response.reqCode = reqCode
            }
            callBack.onError(response, null)
        }
    }

    /**
     * Second step of the flow: once credentials are captured, builds the register request and
     * sends it with the captured values.
     */
    class ResetMPinFlowHandler(private val manager: SdkFlowManager
        , private val resetMPinReq: ResetMPinReq): ReqFlowCallBack {

        override fun handleRequest(response: UniversalSDKResponse?,
                                   reqCode: String,
                                   flowName: String,
                                   ultraSDKCallBack: ApiCallBack) {
            // A non-null message marks a failed capture, and the response is passed on as an error
            // unchanged.
            if (response!!.message != null) {
                ultraSDKCallBack.onError(response, null)
            } else {
                val request = RegisterResetMPinRequest()
                request.accountNumber = manager.nullToEmpty(resetMPinReq.selectedAccount?.accRefNumber.toString())
                request.accountProvider = manager.nullToEmpty(resetMPinReq.accountProvider.toString())
                request.ifsc = manager.nullToEmpty(resetMPinReq.selectedAccount?.ifsc.toString())
                request.mmid = manager.nullToEmpty(resetMPinReq.selectedAccount?.mmid.toString())
                request.name = manager.nullToEmpty(resetMPinReq.selectedAccount?.name.toString())
                request.note = manager.nullToEmpty(resetMPinReq.note.toString())
                request.va = manager.nullToEmpty(resetMPinReq.payerVa.toString())
                request.seqNo = manager.baseManager?.lastToken
                request.defaultCredit = manager.nullToEmpty(resetMPinReq.defaultCredit.toString())
                request.accountType = manager.nullToEmpty(resetMPinReq.accountType.toString())
                request.defaultDebit = manager.nullToEmpty(resetMPinReq.defaultDebit.toString())

                // The Aadhaar OTP fields are attached only when generateOtpSubtype passes the
                // checks against "UIDAI" or "BANK-UIDAI".
                if (resetMPinReq.generateOtpSubtype != null && (o_2.I(resetMPinReq.generateOtpSubtype, "UIDAI", false)
                                || o_2.I(resetMPinReq.generateOtpSubtype, "BANK-UIDAI", false))) {

                    request.aadhaarOtpTxnTs = manager.nullToEmpty(resetMPinReq.aadhaarOtpTxnTs.toString())

                    request.aadhaarOtpTxnId = manager.nullToEmpty(resetMPinReq.aadhaarOtpTxnId.toString())
                    request.generateOtpSubtype = manager.nullToEmpty(resetMPinReq.generateOtpSubtype.toString())
                }

                // Each captured credential is copied only when credentialData holds an entry for
                // it.
                if (manager.baseManager?.credentialData?.has(RequestCodes.MPIN.getRequestCode())!!) {
                    request.mpin = manager.baseManager?.credentialData?.get("MPIN")
                        .toString()
                }
                if (manager.baseManager?.credentialData?.has(RequestCodes.NMPIN.getRequestCode())!!) {
                    request.nMpin = manager.baseManager?.credentialData?.get("NMPIN")
                        .toString()
                }

                if (manager.baseManager?.credentialData?.has(RequestCodes.OTP.getRequestCode())!!) {
                    request.otp = manager.baseManager?.credentialData?.get("OTP")
                        .toString()
                }
                if (manager.baseManager?.credentialData?.has(RequestCodes.ATMPIN.getRequestCode())!!) {
                    request.atmpin =
                        manager.baseManager?.credentialData?.get("ATMPIN").toString()
                }
                if (manager.baseManager?.credentialData?.has(RequestCodes.AADHAAR.getRequestCode())!!) {
                    request.aadhaar_otp =
                        manager.baseManager?.credentialData?.get("AADHAAR").toString()
                }

                // A captured card block replaces the raw card digits and expiry date. Without one,
                // those two fields come from resetMPinReq.
                if (manager.baseManager?.credentialData?.has(RequestCodes.CARDDETAILS.getRequestCode())!!) {
                    request.card_cred_block =
                        manager.baseManager?.credentialData?.get("CARDDETAILS").toString()
                }else{
                    request.cardDigits = manager.nullToEmpty(resetMPinReq.cardDigits.toString())
                    request.expiryDate = manager.nullToEmpty(resetMPinReq.expiryDate.toString())
                }
                manager.apiClient.registerReqSetMPin(
                    reqCode,
                    request.getRequestParameters(),
                    ultraSDKCallBack
                )
            }
        }

        /**
         * A capture failure is reported through manager.sendError under SET_MPIN_RECLAIM, not
         * through ultraSDKCallBack.
         */
        override fun onFlowError(response: UniversalSDKResponse?,
                                 reqCode: String,
                                 flowName: String,
                                 ultraSDKCallBack: ApiCallBack) {
            manager.sendError(UniversalSDKException.clInitializationFailed.error,
                RequestCodes.SET_MPIN_RECLAIM.getRequestCode(),
                UniversalSDKException.clInitializationFailed.errorCode)
        }
    }
}
