/*
 * Handles the reply to a GenerateOTPReq and, on success, chains a mobile registration behind
 * credential capture. handleApiResponse treats a "0" status as success. If the selected account
 * also lists allowed credentials, it builds a CredentialRequest, stores a fresh lastToken on the
 * base manager and passes control to getCredentials, with a ReqFlow as the follow-up. ReqFlow
 * later reads that lastToken and the captured credentialData from the base manager, builds a
 * RegisterMobileNumberReq and launches the registration on the IO dispatcher. Every other outcome
 * goes straight to the wrapped callback.
 */
package com.cysazo.sdkManager

import androidx.collection.e_2
import androidx.collection.x0_2
import androidx.compose.foundation.s1_2
import androidx.compose.runtime.f3_2

import com.cysazo.api.registerMobileCoroutine
import com.cysazo.api.model.accountManagement.request.GenerateOTPReq
import com.cysazo.api.model.accountManagement.request.RegisterMobileNumberReq
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse

import app.prefs.SdkPrefs
import callback.ApiCallBack
import callback.ReqFlowCallBack
import sdk.ApiCallBackImpl
import credentials.CredentialRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * Wraps the caller's callback so that reqCode is stamped on each response this class passes on
 * directly. The constructor accepts an ApiCallBackImpl, but the field keeps only the ApiCallBack
 * interface.
 */
class GenerateOtpResponseHandler(
    manager: SdkFlowManager,
    request: GenerateOTPReq,
    reqCode: String,
    callBack: ApiCallBackImpl,
) : ApiCallBack {

    val manager: SdkFlowManager
    val request: GenerateOTPReq
    val reqCode: String
    val callBack: ApiCallBack

    init {
        this.callBack = callBack
        this.manager = manager
        this.request = request
        this.reqCode = reqCode
    }

    /**
     * reqCode is stamped only when a response exists. A null response is forwarded unchanged
     * together with the throwable, so the receiver must allow for it.
     */
    override fun onFailure(aResponse: UniversalSDKResponse?, aThrowable: Throwable?) {
        aResponse?.let { it.reqCode = reqCode }
        callBack.onFailure(aResponse, aThrowable)
    }

    /**
     * A "0" status leads to one of two paths. If the selected account lists allowed credentials,
     * credential capture starts and the method returns without calling callBack. If it does not,
     * the response reaches callBack.handleApiResponse unchanged except for reqCode, with no
     * credential capture at all.
     */
    override fun handleApiResponse(aUniversalResponse: UniversalSDKResponse) {
        val responseStatus = aUniversalResponse.response
        // The comparison is case-sensitive and matches only "0". Any other status, or none, skips
        // credential capture and is reported as a failure at the bottom of the method.
        if (responseStatus.equals("0", false)) {
            val aCredentialRequest = CredentialRequest()
            val dynamicFlow = RequestCodes.CREATE_VPA_FLOW
            aCredentialRequest.flows = e_2.j(dynamicFlow.requestCode)
            // lastToken is replaced before allowed credentials are checked, so it changes even
            // when the method then falls through. ReqFlow later copies this same value into
            // req.seqNo, which ties the captured credentials to the registration request.
            manager.baseManager?.lastToken = s1_2.k()
            aCredentialRequest.seqNo = manager.baseManager?.lastToken

            val accRequest = request.accountRequest
            aCredentialRequest.account = SdkFlowManager.nullToEmpty(accRequest?.selectedAccount?.account.toString())
            aCredentialRequest.name = SdkFlowManager.nullToEmpty(accRequest?.selectedAccount?.name.toString())
            aCredentialRequest.payerVa = SdkFlowManager.nullToEmpty(accRequest?.payerVa.toString())
            aCredentialRequest.formatType = SdkFlowManager.nullToEmpty(request.formatType.toString())

            // payerBankName is used whenever it is non-null, even if it is empty. accountProvider
            // is used only when the account request or its payerBankName is null.
            if (accRequest != null && accRequest.payerBankName != null) {
                aCredentialRequest.bankName = SdkFlowManager.nullToEmpty(accRequest.payerBankName.toString())
            } else {
                aCredentialRequest.bankName = SdkFlowManager.nullToEmpty(accRequest?.accountProvider.toString())
            }

            // hasAadhaar is only ever set to true here. With a null or empty aadhaarNo it keeps
            // whatever value a new CredentialRequest starts with.
            if (request.aadhaarNo != null && request.aadhaarNo?.isNotEmpty()!!) {
                aCredentialRequest.hasAadhaar = true
            }

            // Credential capture needs both selectedAccount and its allowedCredentials to be
            // non-null. The !! in the call below relies on this check, reading the same chain
            // again through request.accountRequest.
            if (accRequest?.selectedAccount != null && accRequest.selectedAccount?.allowedCredentials != null) {
                val followUp = ReqFlow(
                    manager,
                    request,
                )

                // Capture the credentials first; ReqFlow then registers the account
                manager.baseManager?.getCredentials(
                    SdkPrefs.getXmlPayload(),
                    request.accountRequest?.selectedAccount?.allowedCredentials!!,
                    aCredentialRequest,
                    reqCode,
                    RequestCodes.CREATE_VPA_FLOW.requestCode,
                    callBack,
                    followUp,
                    arrayOf("setMpin")
                )
                // Returning here leaves the reply to the callBack and ReqFlow handed to
                // getCredentials, so this handler does not report the response itself on this
                // path.
                return
            }
        }
        aUniversalResponse.reqCode = reqCode
        // A "0" status is a plain result; any other status is reported as a failure.
        if (responseStatus.equals("0", false)) {
            callBack.handleApiResponse(aUniversalResponse)
        } else {
            callBack.onFailure(aUniversalResponse, null)
        }
    }

    class ReqFlow(
        manager: SdkFlowManager,
        request: GenerateOTPReq,
    ) : ReqFlowCallBack {
        val manager: SdkFlowManager
        val request: GenerateOTPReq

        init {
            this.manager = manager
            this.request = request
        }

        /**
         * The registration is built and sent only when the response has no message. Any non-null
         * message, even an empty one, is sent to onFailure. A JSONException raised inside is
         * passed to x0_2.I, and in that case ultraSDKCallBack is never called.
         */
        override fun routeRequest(
            aUniversalResponse: UniversalSDKResponse,
            reqCode: String,
            flowName: String,
            ultraSDKCallBack: ApiCallBack,
        ) {
            try {
                if (aUniversalResponse.message != null) {
                    ultraSDKCallBack.onFailure(aUniversalResponse, null)
                } else {
                    val req = RegisterMobileNumberReq()
                    val baseManagerPtr = manager.baseManager
                    val accRequest = request.accountRequest

                    req.accountNumber =
                        SdkFlowManager.nullToEmpty(accRequest?.selectedAccount?.accRefNumber.toString())
                    req.accountProvider = SdkFlowManager.nullToEmpty(accRequest?.accountProvider.toString())
                    req.ifsc = SdkFlowManager.nullToEmpty(accRequest?.selectedAccount?.ifsc.toString())
                    req.mmid = SdkFlowManager.nullToEmpty(accRequest?.selectedAccount?.mmid.toString())
                    req.name = SdkFlowManager.nullToEmpty(accRequest?.selectedAccount?.name.toString())
                    req.va = SdkFlowManager.nullToEmpty(request.payerVa.toString())

                    // note is copied only when present, unlike the account fields above, which are
                    // always assigned.
                    if (request.note != null) {
                        req.note = SdkFlowManager.nullToEmpty(request.note.toString())
                    }
                    req.accountType = SdkFlowManager.nullToEmpty(accRequest?.accountType.toString())
                    req.defaultDebit = SdkFlowManager.nullToEmpty(accRequest?.defaultDebit.toString())
                    req.defaultCredit = SdkFlowManager.nullToEmpty(accRequest?.defaultCredit.toString())

                    // The Aadhaar OTP fields are copied only for subtype "UIDAI" or "BANK-UIDAI",
                    // matched case-sensitively. Any other subtype, including "uidai", leaves all
                    // three fields unset.
                    if (request.generateOtpSubtype != null &&
                        (request.generateOtpSubtype.equals("UIDAI", false) ||
                            request.generateOtpSubtype.equals("BANK-UIDAI", false))
                    ) {

                        req.aadhaarOtpTxnTs = SdkFlowManager.nullToEmpty(request.aadhaarOtpTxnTs.toString())
                        req.aadhaarOtpTxnId = SdkFlowManager.nullToEmpty(request.aadhaarOtpTxnId.toString())
                        req.generateOtpSubtype =
                            SdkFlowManager.nullToEmpty(request.generateOtpSubtype.toString())
                    }

                    req.seqNo = baseManagerPtr?.lastToken
                    // These lookups need baseManager and its credentialData to be non-null. If
                    // either is null, the safe call gives null and !! throws NullPointerException,
                    // which the JSONException catch does not handle. Checking has() before each
                    // getString keeps a missing key from throwing.
                    if (baseManagerPtr?.credentialData
                            ?.has(RequestCodes.MPIN.requestCode)!!
                    ) {
                        req.mpin = baseManagerPtr?.credentialData
                            ?.getString("MPIN")
                    }
                    if (baseManagerPtr?.credentialData
                            ?.has(RequestCodes.NMPIN.requestCode)!!
                    ) {
                        req.nMpin = baseManagerPtr?.credentialData
                            ?.getString("NMPIN").toString()
                    }
                    if (baseManagerPtr?.credentialData
                            ?.has(RequestCodes.OTP.requestCode)!!
                    ) {
                        req.otp = baseManagerPtr?.credentialData
                            ?.getString("OTP").toString()
                    }
                    if (baseManagerPtr?.credentialData
                            ?.has(RequestCodes.ATMPIN.requestCode)!!
                    ) {
                        req.atmpin = baseManagerPtr?.credentialData
                            ?.getString("ATMPIN")
                    }
                    if (baseManagerPtr?.credentialData
                            ?.has(RequestCodes.AADHAAR.requestCode)!!
                    ) {
                        req.aadhaar_otp = baseManagerPtr?.credentialData
                            ?.getString("AADHAAR")
                    }
                    // Card data comes either from the captured CARDDETAILS block or, when none was
                    // captured, from the account's card digits and expiry date, never from both.
                    if (baseManagerPtr?.credentialData?.has(RequestCodes.CARDDETAILS.requestCode)!!) {
                        req.card_cred_block = baseManagerPtr?.credentialData
                            ?.getString("CARDDETAILS")
                    } else {
                        req.cardDigits = SdkFlowManager.nullToEmpty(accRequest?.cardDigits.toString())
                        req.expiryDate = SdkFlowManager.nullToEmpty(accRequest?.expiryDate.toString())
                    }

                    val universalRequest = req.requestParameters
                    // The catch covers only starting the coroutine. The call runs later on the IO
                    // dispatcher, outside this try.
                    try {
                        CoroutineScope(Dispatchers.IO).launch {
                            registerMobileCoroutine(reqCode, universalRequest, ultraSDKCallBack)
                        }
                    } catch (e: Exception) {
                        // A failure to launch the coroutine is reported through handleApiResponse,
                        // not onFailure. The response is filled by f3_2.e from
                        // registerMobileFailed, and reqCode is not set on it.
                        val errorResponse = UniversalSDKResponse()
                        f3_2.e(UniversalSDKException.registerMobileFailed, errorResponse)
                        ultraSDKCallBack.handleApiResponse(errorResponse)
                    }
                }
            } catch (e: JSONException) {
                x0_2.I("Exception: GenerateOTP ADD ACCOUNT::$e")
            }
        }

        /**
         * The response goes to onFailure unchanged; unlike the outer onFailure, reqCode is not
         * stamped on it here.
         */
        override fun reportError(
            aUniversalResponse: UniversalSDKResponse,
            reqCode: String,
            flowName: String,
            ultraSDKCallBack: ApiCallBack,
        ) {
            ultraSDKCallBack.onFailure(aUniversalResponse, null)
        }
    }
}
