/*
 * Runs an MPIN reset in two stages. ResetMPinResponseHandler receives an API result, and on
 * response "0" it builds a CredentialRequest. It first stores a fresh token in
 * baseManager.lastToken, then calls baseManager.getCredentials with a ResetMPinFlow as the flow
 * callback. ResetMPinFlow.execute copies account fields from the ResetMPinReq into a
 * RegisterResetMPinRequest, along with any credential blocks that baseManager.credentialData
 * holds, and uses lastToken as the sequence number. It then launches ResetPinCoroutine with the
 * built parameters. The handler must set the token before execute runs, so both stages share one
 * value, and any other outcome is forwarded to the wrapped callback's onFailure.
 */
package com.cysazo.sdkManager

import androidx.compose.foundation.s1_2
import androidx.compose.runtime.f3_2
import androidx.collection.e_2
import kotlinx.coroutines.f_2
import kotlinx.coroutines.j0_2
import kotlinx.coroutines.y0_2

import com.cysazo.api.ResetPinCoroutine
import com.cysazo.api.model.accountManagement.request.RegisterResetMPinRequest
import com.cysazo.api.model.accountManagement.request.ResetMPinReq
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import app.prefs.SdkPrefs
import callback.ApiCallBack
import mh.ReqFlowCallBack
import nh.ApiCallBackImpl
import org.json.JSONObject
import qh.CredentialRequest

/**
 * Keeps the manager and the original request so execute can fill in the reset request once
 * credentials have been collected.
 */
internal class ResetMPinFlow(
    private val manager: SdkFlowManager, req: ResetMPinReq
) : ReqFlowCallBack {
    private val req = req
    override fun execute(
        response: UniversalSDKResponse,
        reqCode: String,
        flowName: String,
        ultraSDKCallBack: ApiCallBack
    ) {
        // Any non-null message, even an empty one, counts as failure: the response goes to
        // onFailure unchanged and no request is built.
        if (response.message != null) {

            ultraSDKCallBack.onFailure(response, null)
            return
        }
        val request: RegisterResetMPinRequest = RegisterResetMPinRequest()
        val selectedAccount = req.selectedAccount
        val accountNumber = selectedAccount?.accRefNumber
        // Optional fields are turned into strings only when present; a missing field reaches
        // nullToEmpty as null.
        request.setAccountNumber(manager.nullToEmpty(accountNumber?.toString()))
        request.setAccountProvider(manager.nullToEmpty(req.accountProvider?.toString()))
        val selectedAccount1 = req.selectedAccount
        val ifsc = selectedAccount1?.ifsc
        request.setIfsc(manager.nullToEmpty(ifsc?.toString()))
        val selectedAccount2 = req.selectedAccount
        val mmid = selectedAccount2?.mmid
        request.setMmid(manager.nullToEmpty(mmid?.toString()))
        val selectedAccount3 = req.selectedAccount
        val name = selectedAccount3?.name
        request.setName(manager.nullToEmpty(name?.toString()))
        request.setNote(manager.nullToEmpty(req.note?.toString()))
        request.setVa(manager.nullToEmpty(req.payerVa?.toString()))
        // The sequence number is the token ResetMPinResponseHandler stored just before requesting
        // credentials, so this request carries the same value as that CredentialRequest.
        request.setSeqNo(manager.baseManager?.lastToken)
        request.setDefaultCredit(manager.nullToEmpty(req.defaultCredit?.toString()))
        request.setDefaultDebit(manager.nullToEmpty(req.defaultDebit?.toString()))
        request.setAccountType(manager.nullToEmpty(req.accountType?.toString()))
        val generateOtpSubtype = req.generateOtpSubtype
        // The Aadhaar OTP transaction fields are added only for subtype "UIDAI" or "BANK-UIDAI",
        // matched case-sensitively because ignoreCase is false, so "uidai" does not match.
        if (generateOtpSubtype != null && (generateOtpSubtype.equals("UIDAI", false) || generateOtpSubtype.equals(
                "BANK-UIDAI",
                false
            ))
        ) {
            request.setAadhaarOtpTxnTs(manager.nullToEmpty(req.aadhaarOtpTxnTs.toString()))
            request.setAadhaarOtpTxnId(manager.nullToEmpty(req.aadhaarOtpTxnId.toString()))
        }
        // The subtype itself is set for every request, whatever its value.
        request.setGenerateOtpSubtype(manager.nullToEmpty(req.generateOtpSubtype.toString()))
        // The presence check uses the RequestCodes value, but the credential is read by a literal
        // key such as "MPIN", so the two strings must stay equal for get() to find the entry.
        val credentialData: JSONObject? = manager.baseManager?.credentialData
        val boolean = if (credentialData != null) {
            credentialData.has(RequestCodes.MPIN.requestCode)
        } else {
            null
        }
        if (boolean!!) {
            val jSONObject2 = manager.baseManager?.credentialData
            request.setMpin(jSONObject2?.get("MPIN").toString())
        }
        val jSONObject3 = manager.baseManager?.credentialData
        val boolean1 = if (jSONObject3 != null) {
            jSONObject3.has(RequestCodes.NMPIN.requestCode)
        } else {
            null
        }
        if (boolean1!!) {
            val jSONObject4 = manager.baseManager?.credentialData
            request.setNMpin(jSONObject4?.get("NMPIN").toString())
        }

        val jSONObject5 = manager.baseManager?.credentialData
        val boolean2 = if (jSONObject5 != null) {
            jSONObject5.has(RequestCodes.OTP.requestCode)
        } else {
            null
        }
        if (boolean2!!) {
            val jSONObject6 = manager.baseManager?.credentialData
            request.setOtp(jSONObject6?.get("OTP").toString())
        }

        val jSONObject7 = manager.baseManager?.credentialData
        val boolean3 = if (jSONObject7 != null) {
            jSONObject7.has(RequestCodes.ATMPIN.requestCode)
        } else {
            null
        }
        if (boolean3!!) {
            val jSONObject8 = manager.baseManager?.credentialData
            request.setAtmpin(jSONObject8?.get("ATMPIN").toString())
        }

        val jSONObject9 = manager.baseManager?.credentialData
        val boolean4 = if (jSONObject9 != null) {
            jSONObject9.has(RequestCodes.AADHAAR.requestCode)
        } else {
            null
        }

        if (boolean4!!) {
            val jSONObject10 = manager.baseManager?.credentialData
            request.setAadhaar_otp(jSONObject10?.get("AADHAAR").toString())
        }

        val jSONObject11 = manager.baseManager?.credentialData
        val boolean5 = if (jSONObject11 != null) {
            jSONObject11.has(RequestCodes.CARDDETAILS.requestCode)
        } else {
            null
        }

        // If a card block was captured, it is sent as card_cred_block and the request's card
        // digits and expiry are left out; otherwise those two fields come from req.
        if (boolean5!!) {
            val jSONObject12 = manager.baseManager?.credentialData
            request.setCard_cred_block(jSONObject12?.get("CARDDETAILS").toString())
        } else {
            request.setCardDigits(manager.nullToEmpty(req.cardDigits?.toString()))
            request.setExpiryDate(manager.nullToEmpty(req.expiryDate?.toString()))
        }

        val requestParameters = request.getRequestParameters()
        try {
            // Launches the coroutine that sends the reset request
            f_2.f(
                j0_2.a(y0_2.b_4), null, null, ResetPinCoroutine(
                    reqCode,
                    requestParameters,
                    ultraSDKCallBack,
                    null
                ), 3
            )
        } catch (e: Exception) {
            // If launching throws, the code creates a fresh response, passes it to f3_2.e with
            // resetPinFailed, and delivers it through handleApiResponse rather than onFailure.
            val universalSDKResponse5 = UniversalSDKResponse()
            f3_2.e(UniversalSDKException.resetPinFailed, universalSDKResponse5)
            ultraSDKCallBack.handleApiResponse(universalSDKResponse5)
        }
    }

    /**
     * Ignores all its arguments and always reports clInitializationFailed under RESET_MPIN; note
     * that sendError takes the error first and the request code second, the reverse of
     * sendFailure.
     */
    override fun handleError(
        response: UniversalSDKResponse,
        reqCode: String,
        flowName: String,
        ultraSDKCallBack: ApiCallBack
    ) {
        val clInitializationFailed: UniversalSDKException = UniversalSDKException.clInitializationFailed
        val error: String = clInitializationFailed.error
        val requestCode: String = RequestCodes.RESET_MPIN.requestCode
        val errorCode: String = clInitializationFailed.errorCode
        manager.sendError(error, requestCode, errorCode)
    }
}
/**
 * Wraps the caller's callback: this is the step that starts credential capture, and it stamps
 * requestCode on every response it passes on as a failure.
 */
internal class ResetMPinResponseHandler(private val manager: SdkFlowManager,
                                      private val request: ResetMPinReq,
                                      private val requestCode: String,
                                      callBack: ApiCallBackImpl
) : ApiCallBack {
    private val callBack: ApiCallBack = callBack

    override fun onFailure(response: UniversalSDKResponse?, th: Throwable?) {
        // A null response is forwarded as null along with the throwable, and no request code is
        // set.
        response?.reqCode = this.requestCode
        callBack.onFailure(response, th)
    }

    override fun handleApiResponse(response: UniversalSDKResponse) {
        // Only response "0" starts credential capture; a null or any other value falls through to
        // the failure at the end.
        if (response.response != null && response.response == "0") {
            val credentialRequest = CredentialRequest()
            val resetMPin: RequestCodes = RequestCodes.RESET_MPIN_FLOW
            credentialRequest.keyCodes = e_2.j(resetMPin.requestCode)
            val baseManager2 = manager.baseManager
            if (baseManager2 != null) {
                // The new token is stored on baseManager before it is read back, so
                // credentialRequest.token and ResetMPinFlow's seqNo get the same value; if
                // baseManager is null, the token stays null.
                baseManager2.lastToken = s1_2.k()
            }
            val baseManager3 = manager.baseManager
            credentialRequest.token = baseManager3?.lastToken
            val selectedAccount2 = request.selectedAccount
            val accountNumber = selectedAccount2?.account
            credentialRequest.accountNumber = manager.nullToEmpty(accountNumber?.toString())
            val selectedAccount3 = request.selectedAccount
            val accountName = selectedAccount3?.name
            credentialRequest.name = manager.nullToEmpty(accountName?.toString())
            credentialRequest.va = manager.nullToEmpty(request.payerVa?.toString())
            val formatType = request.formatType
            if (formatType != null) {
                credentialRequest.formatType = manager.nullToEmpty(formatType.toString())
            }
            // The bank name prefers payerBankName and falls back to accountProvider.
            if (request.payerBankName != null) {
                credentialRequest.bankName = manager.nullToEmpty(request.payerBankName.toString())
            } else {
                credentialRequest.bankName = manager.nullToEmpty(request.accountProvider.toString())
            }
            val aadhaarNo = request.aadhaarNo
            // aadhaarLinked is set only for a non-empty aadhaarNo; otherwise CredentialRequest
            // keeps its own value.
            val `boolean`: Boolean = (aadhaarNo != null && aadhaarNo.length > 0)
            if (`boolean`) {
                credentialRequest.aadhaarLinked = true
            }
            var selectedAccount = request.selectedAccount
            // Without allowedCredentials on the selected account, even a "0" response ends in the
            // onFailure call below.
            if (selectedAccount?.allowedCredentials != null) {
                val flow = ResetMPinFlow(manager, request)
                val baseManager4 = manager.baseManager
                if (baseManager4 != null) {
                    val xmlPayload = SdkPrefs.getXmlPayload()
                    var selectedAccount4 = request.selectedAccount
                    val allowedCredentials = selectedAccount4?.allowedCredentials
                    // The wrapped callBack is passed, not this handler, together with the flow
                    // that builds the reset request and the method name array.
                    baseManager4.getCredentials(
                        xmlPayload, allowedCredentials!!, credentialRequest,
                        this.requestCode, resetMPin.requestCode, callBack, flow, arrayOf("setMpin")
                    )
                }
                // This return also runs when baseManager is null, so in that case no callback is
                // called at all.
                return
            }
        }
        // The request code is stamped on the response before it is forwarded as a failure.
        response.reqCode = this.requestCode
        callBack.onFailure(response, null)
    }
}
