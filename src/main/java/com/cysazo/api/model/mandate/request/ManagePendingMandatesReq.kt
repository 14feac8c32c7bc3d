/*
 * Gathers the fields for acting on a pending mandate as mutable properties and copies them into a
 * request from PluginConfig.createUniversalRequest when getRequestParameters is called. Set the
 * properties first, then call getRequestParameters. The method changes only mpin and amount: both
 * can be left out of the request.
 */
package com.cysazo.api.model.mandate.request

import androidx.collection.e_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials
import plugin.config.PluginConfig

class ManagePendingMandatesReq {


    var allowedCredentials: ArrayList<AllowedCredentials>? = null
    var allowedCredentialsList: List<AllowedCredentials>? = null
    var action: String? = null
    /**
     * The empty default counts as no mpin, so the request gets no mpin until a non-empty value is
     * assigned.
     */
    var mpin: String? = ""
    var purpose: String? = null
    var messageType: String? = null
    var mandateNickName: String? = null
    var payerVa: String? = null
    var payerName: String? = null
    var seqNo: String? = ""
    var payeeVa: String? = null
    var umn: String? = ""
    var preApproved: String? = null
    var payerBankName: String? = null
    var accountProvider: String? = null
    var ifsc: String? = null
    var accountNumber: String? = null
    var amount: String? = null
    var note: String? = null
    var initiationMode: String? = ""
    var accRefNumber: String? = null
    var upiTxnId: String? = null
    var payeeName: String? = null

    /**
     * apiPath and defaultError are not used by getRequestParameters and are kept for whatever
     * sends the request.
     */
    var apiPath = "approve-pending-mandates"
    var defaultError = UniversalSDKException.vpaNotAvailable

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        // The result is used only through its length, which picks how amount is padded below.
        val getAmount = e_2.q(amount.toString())

        request.setSeqNo(seqNo)
        request.setPreApproved(preApproved)
        request.setPayerVa(payerVa)
        request.setPayeeVa(payeeVa)
        request.setIfsc(ifsc)
        request.setAccountNumber(accRefNumber)
        request.setAccountProvider(accountProvider)

        // A null or empty mpin leaves the request's mpin untouched rather than sending a blank
        // one.
        if (mpin != null && mpin!!.isNotEmpty()) {
            request.setMpin(mpin)
        }

        request.setMessageType(messageType)
        request.setAction(action)
        request.setPayerName(payerName)
        request.setMandateNickName(mandateNickName)
        request.setInitiationMode(initiationMode)
        request.setPurposeCode(purpose)
        request.setUpiTxnId(upiTxnId)
        request.setUmn(umn)

        // Pad the amount to two decimal places; other lengths leave it unset
        val finalAmount = when {
            getAmount.length == 2 -> amount!!
            amount!! == "0.0" -> amount!!
            getAmount.length == 1 -> "$amount" + "0"
            getAmount.length == 0 -> "$amount" + ".00"
            else -> return request
        }

        request.setAmount(finalAmount)
        return request
    }
}
