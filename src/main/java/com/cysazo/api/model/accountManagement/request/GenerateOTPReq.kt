/*
 * Collects the inputs for an OTP generation request and builds the UniversalSDKRequest sent to
 * apiPath. Each read of requestParameters starts from PluginConfig.createUniversalRequest() and
 * picks the account identifier. It then fills defaults for seqNo and note, and adds the Aadhaar
 * fields only when generateOtpSubtype names a UIDAI flow.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class GenerateOTPReq {

    var ifsc: String? = null
    var accountNumber: String? = null
    var uIDSuccessFlag: String? = null
    var accountProvider: String? = null
    var generateOtpSubtype: String? = null
    var aadhaarNo: String? = null
    var aadhaarOtpTxnId: String? = null
    var aadhaarOtpTxnTs: String? = null
    var accRefNumber //Account reference number.
            : String? = null
    var accountRequest: AddAccountReq? = AddAccountReq()
    var payerName: String? = ""
    var payerVa: String? = ""
    var note: String? = ""

    var formatType: String? = null
    var seqNo: String? = null

    var apiPath: String = "gotp"

    var defaultError: UniversalSDKException = UniversalSDKException.generateOtpFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = PluginConfig.createUniversalRequest()
            request.accountProvider = accountProvider
            request.ifsc = ifsc
            // accRefNumber wins when non-empty, and both null and "" fall back to accountNumber;
            // for example, accRefNumber "" with accountNumber "123" sends "123".
            request.accountNumber = if (!accRefNumber.isNullOrEmpty()) {
                accRefNumber
            } else accountNumber
            request.payerName = payerName
            request.payerVa = payerVa
            request.seqNo = if (!seqNo.isNullOrEmpty()) {
                seqNo
            } else s1_2.k()
            // note starts as "", so it becomes "GENERATE OTP" unless the caller sets some text.
            request.note = if (!note.isNullOrEmpty()) {
                note
            } else "GENERATE OTP"
            // When the flag is null or empty the request field is not touched, so whatever
            // createUniversalRequest() put there stays.
            if (!uIDSuccessFlag.isNullOrEmpty()) {
                request.uIDSuccessFlag = uIDSuccessFlag
            }
            // Aadhaar details are only sent for the UIDAI based OTP subtypes
            generateOtpSubtype?.let {
                // The match is case-sensitive: "BANK" or "uidai" skips this block, which leaves
                // the Aadhaar fields and generateOtpSubtype itself off the request.
                if (it.contains("UIDAI", false) || it.contains(
                        "BANK-UIDAI", false
                    )
                ) {
                    request.aadhaarOtpTxnTs = this.aadhaarOtpTxnTs
                    request.aadhaarOtpTxnId = this.aadhaarOtpTxnId
                    request.generateOtpSubtype = this.generateOtpSubtype
                    request.aadhaarNum = this.aadhaarNo
                }
            }

            return request
        }
}
