/*
 * Gathers the inputs of an initiate-mandate-collect call as nullable strings and copies them onto
 * a new UniversalSDKRequest from createUniversalRequest when getRequestParameters runs. Values
 * pass through unchanged, except that accRefNo takes precedence over accountNumber,
 * mandateSeqNumber is applied only when non-null, and a null seqNo falls back to s1_2.k().
 */
package com.cysazo.api.model.mandate.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig.createUniversalRequest

class InitiateMandatecollectReq {
    var accRefNo: String? = null
    var accountNumber: String? = null
    var amount: String? = null
    var payerVa: String? = null
    var payeeVa: String? = null
    var purpose: String? = null
    var note: String? = null
    var retryCount: String? = null
    var umn: String? = null
    var mandateSeqNumber: String? = null
    var seqNo: String? = null
    var initiationMode: String? = null
    var mcc: String? = null
    var payeeType: String? = null
    var shareToPayee: String? = null
    var apiPath: String = "initiate-mandate-collect"
    var defaultError: UniversalSDKException =
        UniversalSDKException.invalidRequestParameters

    fun getRequestParameters(): UniversalSDKRequest =
        createUniversalRequest().apply {
            // accRefNo is used whenever it is non-null, even if empty; with accRefNo null and
            // accountNumber "123", "123" is sent.
            setAccountNumber(this@InitiateMandatecollectReq.accRefNo ?: this@InitiateMandatecollectReq.accountNumber)
            setPayeeVa(this@InitiateMandatecollectReq.payeeVa)
            setPayerVa(this@InitiateMandatecollectReq.payerVa)
            setAmount(this@InitiateMandatecollectReq.amount)
            setNote(this@InitiateMandatecollectReq.note)
            setUmn(this@InitiateMandatecollectReq.umn)
            setRetryCount(this@InitiateMandatecollectReq.retryCount)
            // With a null mandateSeqNumber the setter is skipped, so the request keeps whatever
            // value it starts with for that field.
            this@InitiateMandatecollectReq.mandateSeqNumber?.let { setMandateSeqNumber(it) }
            setInitiationMode(this@InitiateMandatecollectReq.initiationMode)
            setPurposeCode(this@InitiateMandatecollectReq.purpose)
            setSeqNo(this@InitiateMandatecollectReq.seqNo)
            setPayeeType(this@InitiateMandatecollectReq.payeeType)
            setMcc(this@InitiateMandatecollectReq.mcc)
            setShareToPayee(this@InitiateMandatecollectReq.shareToPayee)
            // Runs after the earlier setSeqNo call, so a non-null seqNo is set again unchanged and
            // a null one is followed by s1_2.k(); an empty string is kept, unlike in
            // GetAllMandatesReq.
            setSeqNo(this@InitiateMandatecollectReq.seqNo ?: s1_2.k())
        }
}
