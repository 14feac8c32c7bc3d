/*
 * Holds the inputs of a collect-auth payment call and copies them into a UniversalSDKRequest built
 * by PluginConfig.createUniversalRequest(). Callers set the properties first and then call
 * getRequestParameters, which passes each field to its setter. It pads amount and payerAmount with
 * a suffix chosen by the length of e_2.q(amount). When seqNo is null, it fills seqNo from
 * s1_2.k(). apiPath, isCollectAuth, allowedCredentialsList and defaultError are kept beside the
 * fields and are not written into the built request.
 */
package com.cysazo.api.model.payment.request

import androidx.collection.e_2
import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

import plugin.config.PluginConfig

class CollectAuthReq {


    var apiPath: String = "collect-auth"
    var accountProvider: String? = null
    var ifsc: String? = null
    var accountNumber: String? = null
    var accRefNumber: String? = null
    var mPin: String? = null
    var payeeVa: String? = null
    var payerVa: String? = null
    var amount: String? = null
    var accountType: String? = null
    var note: String? = null
    var payerAmount: String? = null
    var upiTranlogId: String? = null
    var aadhaarCred: String? = null
    var mandateCred: String? = null
    var action: String? = null
    var preApproved: String? = null
    var initiationMode: String? = null
    var purpose: String? = null
    var seqNo: String? = null
    var payerBankName: String? = null
    var isCollectAuth: Boolean = false

    var allowedCredentialsList: List<AllowedCredentials>? = null
    var defaultError: UniversalSDKException = UniversalSDKException.collectFromVPAFailed

    fun getRequestParameters(): UniversalSDKRequest {
        var requestParams = PluginConfig.createUniversalRequest()
        // newAmount is computed once here and decides the suffix for both amount and payerAmount.
        // amount must be set before this call: when newAmount's length is not 2, amount!! is
        // evaluated and throws on null.
        val newAmount = e_2.q(amount.toString())
        requestParams.setAccountProvider(accountProvider)
        requestParams.setIfsc(ifsc)
        // A non-null accRefNumber wins, so accountNumber is sent only when accRefNumber is null.
        requestParams.setAccountNumber(accRefNumber ?: accountNumber)
        requestParams.setMpin(mPin)
        requestParams.setPayeeVa(payeeVa)
        requestParams.setPayerVa(payerVa)
        // Pad the amount to two decimals unless it already has them or is "0.0"
        if (newAmount.length==2 || amount!! == "0.0"){
            requestParams.setAmount(this@CollectAuthReq.amount!!)
        }else if (newAmount.length==1){
            // If newAmount has length 1, "12.5" is sent as "12.50". With length 0, the next branch
            // turns "12" into "12.00". For any other length, setAmount is not called unless amount
            // is "0.0".
            requestParams.setAmount(this@CollectAuthReq.amount + "0")
        }else if (newAmount.length==0){
            requestParams.setAmount(this@CollectAuthReq.amount + ".00")
        }

        requestParams.setAccountType(accountType)
        requestParams.setNote(note)
        // payerAmount takes the suffix chosen from amount's newAmount, not from its own length, so
        // both values get the same padding. equals with ignoreCase false gives the same test as
        // the == above.
        if (newAmount.length==2 || amount.equals("0.0", ignoreCase = false)){
            requestParams.setPayerAmount(payerAmount)
        }else if (newAmount.length==1){
            requestParams.setPayerAmount(payerAmount + "0")
        }else if (newAmount.length==0){
            requestParams.setPayerAmount(payerAmount + ".00")
        }
        requestParams.setUpiTranlogId(upiTranlogId)
        requestParams.setAadhaarCred(aadhaarCred)
        requestParams.setMandateCred(mandateCred)
        requestParams.setAction(action)
        requestParams.setPreApproved(preApproved)
        requestParams.setInitiationMode(initiationMode)
        requestParams.setPurpose(purpose)
        // The value comes from the seqNo property, or from s1_2.k() when it is null.
        requestParams.setSeqNo(seqNo ?: s1_2.k())
        return requestParams
    }




}
