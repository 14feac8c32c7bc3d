/*
 * Collects the fields of a pay request as nullable mutable properties, then getRequestParameters
 * copies them into a fresh UniversalSDKRequest from PluginConfig.createUniversalRequest. Core
 * fields are set unconditionally, the amount gets its decimal part padded, and optional fields are
 * set only when non-null. The note and seqNo fall back to defaults when null or empty. Callers
 * must fill the properties before calling the builder, since it reads them only at call time.
 */
package com.cysazo.api.model.payment.request

import androidx.collection.e_2
import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

import plugin.config.PluginConfig

class PayToVirtualAccountReq {
    var accRefNumber: String? = null
    var msId: String? = null
    var mtId: String? = null
    var orgId: String? = null
    var qrQuery: String? = null
    var refUrl: String? = null
    var sign: String? = null
    var amount: String? = null
    var accountProvider: String? = null
    var ifsc: String? = null
    var accountNumber: String? = null
    var refId: String? = null
    var mpin: String? = null
    var payeeVa: String? = null
    var payerVa: String? = null
    var note: String? = null
    var preApproved: String? = null
    var accountType: String? = null
    var mcc: String? = null
    var useDefaultAcc: String? = null
    var payeeMcc: String? = null
    var defaultCredit: String? = null
    var defaultDebit: String? = null
    var payerName: String? = null
    var payeeName: String? = null
    var upiNumber: String? = null
    var selectedAccount: Accounts? = null
    var txnType: String? = null
    var payerBankName: String? = null
    var purpose: String? = null
    var initiationMode: String? = null
    var mTxnId: String? = null
    var minAmount: String? = null
    var currency: String? = null
    var seqNo: String? = null
    var qrMedium: String? = null
    var arqc: String? = null
    var lrn: String? = null
    var liteTimeStamp: String? = null
    var merchantGenre: String? = null
    var mId: String? = null

    /**
     * apiPath and defaultError start with fixed defaults on every instance and may be reassigned
     * by the caller; getRequestParameters reads neither.
     */
    var apiPath: String = "common-pay-request"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured
    var allowedCredentialsList: List<AllowedCredentials>? = null

    /**
     * Builds a new request on each call. amount must be non-null: every amount branch below
     * dereferences it with !!, so a null amount throws NullPointerException.
     */
    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        // amtArray.length selects the amount branch below; a null amount becomes the text "null"
        // here and then fails at the !! checks.
        val amtArray = e_2.q(this.amount.toString())
        request.setAccountProvider(this.accountProvider)
        request.setIfsc(this.ifsc)
        // accRefNumber wins whenever it is non-null, even if it is empty; accountNumber is used
        // only when accRefNumber is null.
        request.setAccountNumber(this.accRefNumber ?: this.accountNumber)
        request.setMpin(this.mpin)
        request.setPayeeVa(this.payeeVa)
        request.setPayerVa(this.payerVa)
        request.setProfileId(PluginConfig.profileId)
        // Both a null note and an empty note become "PAY TO VPA".
        request.setNote(this.note?.ifEmpty { "PAY TO VPA" } ?: "PAY TO VPA")
        request.setPreApproved(this.preApproved)
        request.setAccountType(this.accountType)
        request.setUseDefaultAcc(this.useDefaultAcc)
        request.setDefaultCredit(this.defaultCredit)
        request.setDefaultDebit(this.defaultDebit)
        request.setPayerName(this.payerName)
        request.setPayeeName(this.payeeName)
        request.setTxnType(this.txnType)
        // Pad the decimal part of the amount to two digits
        if (amtArray.length != 2) {
            // An amount of exactly "0.0" is passed through unchanged, whatever amtArray.length is.
            if (this.amount!! != "0.0") {
                if (amtArray.length == 1) {
                    // With length 1, an amount of "12.5" is sent as "12.50".
                    val amountWithZeroes = this.amount + '0'
                    request.setAmount(amountWithZeroes)
                } else if (amtArray.length == 0) {
                    // With length 0, an amount of "12" is sent as "12.00".
                    val amountWithZeroes = this.amount + ".00"
                    request.setAmount(amountWithZeroes)
                }
            } else {
                request.setAmount(this.amount!!)
            }
        } else {
            // With length 2, the amount string is passed through unchanged.
            request.setAmount(this.amount!!)
        }

        // Add optional parameters
        refId?.let { request.setRefId(it) }
        // Each of these setters is called only for a non-null field, so a null field leaves the
        // request's own value untouched. An empty string is still set.
        purpose?.let { request.setPurpose(it) }
        initiationMode?.let { request.setInitiationMode(it) }
        mTxnId?.let { request.setMTxnid(it) }
        minAmount?.let { request.setMinAmount(it) }
        currency?.let { request.setCurrency(it) }
        refUrl?.let { request.setRefUrl(it) }
        sign?.let { request.setSign(it) }
        orgId?.let { request.setOrgId(it) }
        mId?.let { request.setMid(it) }
        msId?.let { request.setMsId(it) }
        mtId?.let { request.setMtId(it) }
        qrQuery?.let { request.setQrQuery(it) }
        upiNumber?.let { request.setUpiNumber(it) }
        qrMedium?.let { request.setQrMedium(it) }
        arqc?.let { request.setArqc(it) }
        lrn?.let { request.setLrn(it) }
        liteTimeStamp?.let { request.setLiteTimeStamp(it) }
        // seqNo is the only optional field with a fallback: a null or empty value is replaced by
        // s1_2.k(), so setSeqNo is always called.
        request.setSeqNo(this.seqNo?.ifEmpty { s1_2.k() } ?: s1_2.k())
        merchantGenre?.let { request.setMerchantGenre(it) }

        payeeMcc?.let { request.setPayeeMCC(it) }
        return request
    }
}
