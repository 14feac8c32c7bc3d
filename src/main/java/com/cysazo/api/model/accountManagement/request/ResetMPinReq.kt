/*
 * Collects the inputs for an MPIN reset as mutable fields next to a fixed path and default error.
 * getRequestParameters copies them onto a request obtained from
 * PluginConfig.createUniversalRequest.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class ResetMPinReq {
    var apiPath: String = "set-mpin"
    /**
     * apiPath and defaultError are plain vars with defaults, and nothing in this class reads them.
     */
    var defaultError: UniversalSDKException = UniversalSDKException.invalidResponse

    var accountProvider: String? = null
    var defaultDebit: String? = null
    var defaultCredit: String? = null
    var payerVa: String? = null
    var mpin: String? = null
    var selectedAccount: Accounts? = null
    var atmpin: String? = null
    var aadhaarNo: String? = null
    var generateOtpSubtype: String? = null
    var aadhaarOtpTxnId: String? = null
    var aadhaarOtpTxnTs: String? = null
    var seqNo: String? = null
    var otp: String? = null
    var payerBankName: String? = null
    var note: String? = null
    var uIDSuccessFlag: String? = null
    var expiryDate: String? = null
    var cardDigits: String? = null
    var formatType: String? = null
    var accountType: String? = null

    /**
     * Call this after setting the fields, because it copies their current values once. Later
     * changes to this object do not reach the returned request.
     */
    fun getRequestParameters(): UniversalSDKRequest {
        val requestParams = PluginConfig.createUniversalRequest()
        requestParams.defaultDebit = defaultDebit
        requestParams.defaultCredit = defaultCredit
        requestParams.accountProvider = accountProvider
        requestParams.payerVa = payerVa
        requestParams.otp = otp
        requestParams.mpin = mpin
        // The local and request names differ here: atmpin goes to atmPin, and aadhaarNo goes to
        // aadhaarNum below.
        requestParams.atmPin = atmpin
        requestParams.cardDigits = cardDigits
        requestParams.expiryDate = expiryDate
        requestParams.accountType = accountType
        requestParams.note = note
        requestParams.aadharOtpTxnid = aadhaarOtpTxnId
        requestParams.aadhaarOtpTxnTs = aadhaarOtpTxnTs
        requestParams.aadhaarNum = aadhaarNo
        // A null or empty seqNo is replaced by s1_2.k(). For example, "" gives the value of
        // s1_2.k(), while "42" is passed through unchanged.
        requestParams.seqNo = if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo
        return requestParams
    }
}
