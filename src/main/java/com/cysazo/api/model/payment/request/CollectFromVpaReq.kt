/*
 * Holds the inputs of a collect-request payment and turns them into a UniversalSDKRequest in
 * getRequestParameters. Amount padding and the accRefNumber-over-accountNumber choice work as in
 * the collect-auth model. This request also carries a payer name, an expiry and an optional UPI
 * number instead of credentials. It supplies default values for note and seqNo.
 */
package com.cysazo.api.model.payment.request

import androidx.collection.e_2
import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class CollectFromVpaReq {


    var apiPath: String = "collect-request"
    var accountProvider: String? = null
    var ifsc: String? = null
    var accountNumber: String? = null
    var accRefNumber: String? = null
    var payeeVa: String? = null
    var payerVa: String? = null
    var amount: String? = null
    var accountType: String? = null
    var note: String? = null
    var payerName: String? = null
    var seqNo: String? = null
    var expireAfter: String? = null
    var defaultError: UniversalSDKException = UniversalSDKException.collectFromVPAFailed
    var upiNumber: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        var requestParams = PluginConfig.createUniversalRequest()
        // The suffix depends on newAmount's length. At 2, amount is kept as it is; at 1, "0" is
        // appended; at 0, ".00" is appended. Once the length is not 2, amount!! runs, so amount
        // must be non-null.
        val newAmount = e_2.q(amount.toString())
        requestParams.setAccountProvider(accountProvider)
        requestParams.setIfsc(ifsc)
        requestParams.setAccountNumber(accRefNumber ?: accountNumber)
        requestParams.setPayeeVa(payeeVa)
        requestParams.setPayerVa(payerVa)

        // Pad the amount to two decimals unless it already has them or is "0.0"
        if (newAmount.length==2 || amount!! == "0.0"){
            requestParams.setAmount(this@CollectFromVpaReq.amount!!)
        }else if (newAmount.length==1){
            requestParams.setAmount(this@CollectFromVpaReq.amount + "0")
        }else if (newAmount.length==0){
            requestParams.setAmount(this@CollectFromVpaReq.amount + ".00")
        }
        requestParams.setAccountType(accountType)
        // A null or empty note is replaced by the fixed text "COLLECT FROM VPA", so the note is
        // never left blank.
        requestParams.setNote(if (note.isNullOrEmpty()) "COLLECT FROM VPA" else note)
        requestParams.setPayerName(payerName)
        requestParams.setExpireAfter(expireAfter)
        // setUpiNumber is called only when upiNumber is non-null; otherwise the setter is skipped.
        upiNumber?.let { requestParams.setUpiNumber(it) }
        // Here an empty seqNo also falls back to s1_2.k(), not only a null one.
        requestParams.setSeqNo(if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo)
        return requestParams
    }




}
