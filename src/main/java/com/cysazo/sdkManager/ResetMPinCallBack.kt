/*
 * Runs the reset-MPIN flow after the server accepts the reset request. ResetMPinCallBack builds a
 * CredentialRequest from the ResetMPinReq, stores s1_2.k() as the base manager's lastToken and
 * asks the base manager to capture credentials. ResetMPinFlowHandler then turns the captured
 * credentialData into a RegisterResetMPinRequest and sends it through
 * apiClient.registerReqSetMPin. Both requests use lastToken as seqNo, so nothing may replace
 * baseManager.lastToken between the two steps. Failures go back to the caller's callback, except
 * capture errors reported through reportError, which go to manager.sendError.
 */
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
import callback.ReqFlowCallBack
import sdk.ApiCallBackImpl
import credentials.CredentialRequest

/**
 * Handles the reply to the reset-MPIN request. Only a "0" response goes on to credential capture,
 * and every other outcome reaches callBack.onFailure tagged with reqCode.
 */
class ResetMPinCallBack(private val manager: SdkFlowManager
    , private val resetMPinReq: ResetMPinReq
    , private val reqCode: String
    , private val callBack: ApiCallBackImpl) : ApiCallBack {

    /**
     * Tags the failure with this flow's reqCode before forwarding, and a null response is passed
     * on untagged.
     */
    override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
        response?.reqCode = reqCode
        callBack.onFailure(response, throwable)
    }

    override fun handleApiResponse(response: UniversalSDKResponse) {
        // Any reply other than the exact string "0", including a null response field, takes the
        // else branch and is reported as a failure.
        if(response.response != null && response.response.equals("0")) {
            val request = CredentialRequest()
            val requestCode = RequestCodes.SET_MPIN_RECLAIM_FLOW
            request.flows = e_2.j(requestCode.requestCode)
            manager.baseManager?.let{
                // ResetMPinFlowHandler reuses the value stored here as its seqNo, so the register
                // request carries the same sequence number as this credential request.
                it.lastToken = s1_2.k()
            }
            request.seqNo = manager.baseManager?.lastToken
            // toString runs on the nullable value first, so a missing account reaches nullToEmpty
            // as the text "null" and never as a null reference. The same holds for every field
            // below.
            request.account = SdkFlowManager.nullToEmpty(resetMPinReq.selectedAccount?.account.toString())
            request.name = SdkFlowManager.nullToEmpty(resetMPinReq.selectedAccount?.name.toString())
            request.payerVa = SdkFlowManager.nullToEmpty(resetMPinReq.payerVa.toString())
            // When formatType is absent, the CredentialRequest keeps its own default.
            if(resetMPinReq.formatType != null) {
                request.formatType = SdkFlowManager.nullToEmpty(resetMPinReq.formatType.toString())
            }
            // payerBankName is preferred, and accountProvider is used only when payerBankName is
            // null.
            request.bankName = SdkFlowManager.nullToEmpty((resetMPinReq.payerBankName ?: resetMPinReq.accountProvider).toString())
            // Only a non-null, non-empty Aadhaar number sets hasAadhaar; otherwise the field keeps
            // its default.
            if(resetMPinReq.aadhaarNo!= null && resetMPinReq.aadhaarNo!!.isNotEmpty()) {
                request.hasAadhaar = true
            }
            // Without allowedCredentials there is nothing to capture, so even this successful
            // reply is reported through onFailure.
            if(resetMPinReq.selectedAccount?.allowedCredentials != null) {
                val flowHandler = ResetMPinFlowHandler(manager, resetMPinReq)
                // flowHandler is passed as flowCallBack so that the capture result is tied to the
                // register step, and only the setMpin action is requested.
                manager.baseManager.getCredentials(
                    xmlPayload = SdkPrefs.getXmlPayload(),
                    allowedCredentialData = resetMPinReq.selectedAccount?.allowedCredentials!!,
                    credentialData = request,
                    reqCode = reqCode,
                    flowName = requestCode.requestCode,
                    callBack = callBack,
                    flowCallBack = flowHandler,
                    actionNames = arrayOf("setMpin")
                )
            } else {
                // reqCode is a non-null String, so this block always runs and the failure always
                // carries this flow's reqCode.
                reqCode.let{
                    response?.reqCode = reqCode
                }
                callBack.onFailure(response, null)
            }
        } else {
            // The rejected reply itself is forwarded as the failure, tagged with this flow's
            // reqCode.
            reqCode.let {
                response.reqCode = reqCode
            }
            callBack.onFailure(response, null)
        }
    }

    /**
     * Completes the reset after capture by combining fields of the original ResetMPinReq with the
     * credentials held in the base manager's credentialData.
     */
    class ResetMPinFlowHandler(private val manager: SdkFlowManager
        , private val resetMPinReq: ResetMPinReq): ReqFlowCallBack {

        override fun routeRequest(response: UniversalSDKResponse,
                                   reqCode: String,
                                   flowName: String,
                                   ultraSDKCallBack: ApiCallBack) {
            // A non-null message marks the capture step as failed, so the response is forwarded
            // unchanged and no register request is sent.
            if (response!!.message != null) {
                ultraSDKCallBack.onFailure(response, null)
            } else {
                val request = RegisterResetMPinRequest()
                request.accountNumber = SdkFlowManager.nullToEmpty(resetMPinReq.selectedAccount?.accRefNumber.toString())
                request.accountProvider = SdkFlowManager.nullToEmpty(resetMPinReq.accountProvider.toString())
                request.ifsc = SdkFlowManager.nullToEmpty(resetMPinReq.selectedAccount?.ifsc.toString())
                request.mmid = SdkFlowManager.nullToEmpty(resetMPinReq.selectedAccount?.mmid.toString())
                request.name = SdkFlowManager.nullToEmpty(resetMPinReq.selectedAccount?.name.toString())
                request.note = SdkFlowManager.nullToEmpty(resetMPinReq.note.toString())
                request.va = SdkFlowManager.nullToEmpty(resetMPinReq.payerVa.toString())
                request.seqNo = manager.baseManager?.lastToken
                request.defaultCredit = SdkFlowManager.nullToEmpty(resetMPinReq.defaultCredit.toString())
                request.accountType = SdkFlowManager.nullToEmpty(resetMPinReq.accountType.toString())
                request.defaultDebit = SdkFlowManager.nullToEmpty(resetMPinReq.defaultDebit.toString())

                // The Aadhaar OTP timestamp, id and subtype are sent only for the UIDAI and
                // BANK-UIDAI subtypes, and the match is case-sensitive because ignoreCase is
                // false.
                if (resetMPinReq.generateOtpSubtype != null && (resetMPinReq.generateOtpSubtype.equals("UIDAI", false)
                                || resetMPinReq.generateOtpSubtype.equals("BANK-UIDAI", false))) {

                    request.aadhaarOtpTxnTs = SdkFlowManager.nullToEmpty(resetMPinReq.aadhaarOtpTxnTs.toString())

                    request.aadhaarOtpTxnId = SdkFlowManager.nullToEmpty(resetMPinReq.aadhaarOtpTxnId.toString())
                    request.generateOtpSubtype = SdkFlowManager.nullToEmpty(resetMPinReq.generateOtpSubtype.toString())
                }

                // Each credential is copied only when credentialData has its key. The !! requires
                // baseManager and credentialData to be non-null here, or a NullPointerException is
                // thrown.
                if (manager.baseManager?.credentialData?.has(RequestCodes.MPIN.requestCode)!!) {
                    request.mpin = manager.baseManager?.credentialData?.get("MPIN")
                        .toString()
                }
                if (manager.baseManager?.credentialData?.has(RequestCodes.NMPIN.requestCode)!!) {
                    request.nMpin = manager.baseManager?.credentialData?.get("NMPIN")
                        .toString()
                }

                if (manager.baseManager?.credentialData?.has(RequestCodes.OTP.requestCode)!!) {
                    request.otp = manager.baseManager?.credentialData?.get("OTP")
                        .toString()
                }
                if (manager.baseManager?.credentialData?.has(RequestCodes.ATMPIN.requestCode)!!) {
                    request.atmpin =
                        manager.baseManager?.credentialData?.get("ATMPIN").toString()
                }
                if (manager.baseManager?.credentialData?.has(RequestCodes.AADHAAR.requestCode)!!) {
                    request.aadhaar_otp =
                        manager.baseManager?.credentialData?.get("AADHAAR").toString()
                }

                // Captured CARDDETAILS go out as card_cred_block. Without them, the card digits
                // and expiry date from the original request are sent instead.
                if (manager.baseManager?.credentialData?.has(RequestCodes.CARDDETAILS.requestCode)!!) {
                    request.card_cred_block =
                        manager.baseManager?.credentialData?.get("CARDDETAILS").toString()
                }else{
                    request.cardDigits = SdkFlowManager.nullToEmpty(resetMPinReq.cardDigits.toString())
                    request.expiryDate = SdkFlowManager.nullToEmpty(resetMPinReq.expiryDate.toString())
                }
                // The server reply goes directly to ultraSDKCallBack and not back through this
                // handler.
                manager.apiClient.registerReqSetMPin(
                    reqCode,
                    request.requestParameters,
                    ultraSDKCallBack
                )
            }
        }

        /**
         * All arguments are ignored, and any capture error is reported as clInitializationFailed
         * under the set-MPIN reclaim request code through manager.sendError, not through
         * ultraSDKCallBack.
         */
        override fun reportError(response: UniversalSDKResponse,
                                 reqCode: String,
                                 flowName: String,
                                 ultraSDKCallBack: ApiCallBack) {
            manager.sendError(UniversalSDKException.clInitializationFailed.error,
                RequestCodes.SET_MPIN_RECLAIM.requestCode,
                UniversalSDKException.clInitializationFailed.errorCode)
        }
    }
}
