/*
 * Collects the fields of a manage-mandate call as nullable strings set one by one by the caller,
 * and getRequestParameters copies them onto a new request from createUniversalRequest. Most values
 * pass through as they are. The amount is reshaped according to the length of e_2.q's result, and
 * the note gets a default built from action. debitRule and mpin are left out when empty, and
 * accRefNumber takes precedence over accountNumber. defaultError holds the exception tied to this
 * request type.
 */
package com.cysazo.api.model.mandate.request

import androidx.collection.e_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials
import java.util.ArrayList
import plugin.config.PluginConfig.createUniversalRequest

class ManageMandateReq {
    var preApproved: String? = null
    var payerVa: String? = null
    var payeeVa: String? = null
    var payerName: String? = null
    var payeeName: String? = null
    var action: String? = null
    var mode: String? = null
    var ifsc: String? = null
    var accRefNumber: String? = null
    var accountNumber: String? = null
    var accountProvider: String? = null
    var amount: String? = null
    var amountRule: String? = null
    var note: String? = null
    var mandateName: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var frequency: String? = null
    var debitDay: String? = null
    var debitRule: String? = null
    var mpin: String? = null
    var messageType: String? = null
    var notifyFlag: String? = null
    var revokeable: String? = null
    var shareToPayee: String? = null
    var blockFund: String? = null
    var expireAfter: String? = null
    var umn: String? = null
    var mandateNickName: String? = null
    var purpose: String? = null
    var mcc: String? = null
    var merchantType: String? = null
    var mid: String? = null
    var msid: String? = null
    var mtid: String? = null
    var refId: String? = null
    var brand: String? = null
    var legal: String? = null
    var franchise: String? = null
    var ownershipType: String? = null
    var payeeType: String? = null
    var initiationMode: String? = null
    var orgTxnId: String? = null
    /**
     * Starts as an empty string rather than null, and is handed to setSeqNo with no fallback,
     * unlike GetAllMandatesReq, which substitutes s1_2.k() for an empty value.
     */
    var seqNo: String? = ""
    var allowedCredentials: ArrayList<AllowedCredentials>? = null
    var payerBankName: String? = null

    var pennyDrop: String? = null


    var apiPath: String = "manage-mandate"
    var defaultError: UniversalSDKException =
        UniversalSDKException.invalidRequestParameters
    /**
     * Reads the fields at call time and builds a fresh request each time, so every field must be
     * set before calling it; a later change to a field only shows up in requests built after that
     * change.
     */
    fun getRequestParameters(): UniversalSDKRequest =
        createUniversalRequest().apply {
            setPreApproved(this@ManageMandateReq.preApproved)
            setPayerVa(this@ManageMandateReq.payerVa)
            setPayeeVa(this@ManageMandateReq.payeeVa)
            setPayerName(this@ManageMandateReq.payerName)
            setPayeeName(this@ManageMandateReq.payeeName)
            setAction(this@ManageMandateReq.action)
            setMode(this@ManageMandateReq.mode)
            setIfsc(this@ManageMandateReq.ifsc)
            // accRefNumber wins whenever it is non-null, even if empty; accountNumber is used only
            // when accRefNumber is null.
            setAccountNumber(this@ManageMandateReq.accRefNumber ?: this@ManageMandateReq.accountNumber)
            setAccountProvider(this@ManageMandateReq.accountProvider)
            // The amount is only set when it can be padded to two decimals
            when {
                // The branch depends on the length of e_2.q applied to the amount text. Length 2,
                // or the literal "0.0", sends the amount unchanged; length 1 appends "0"; empty
                // appends ".00"; any other length calls no amount setter at all. A null amount
                // reaches e_2.q as the text "null".
                e_2.q(this@ManageMandateReq.amount.toString()).length == 2 || this@ManageMandateReq.amount == "0.0" ->
                    setAmount(this@ManageMandateReq.amount)
                e_2.q(this@ManageMandateReq.amount.toString()).length == 1 ->
                    setAmount(this@ManageMandateReq.amount.toString() + "0")
                e_2.q(this@ManageMandateReq.amount.toString()).isEmpty() ->
                    setAmount(this@ManageMandateReq.amount.toString() + ".00")
            }
            setAmountRule(this@ManageMandateReq.amountRule)
            // A null or empty note is replaced by the action followed by " MANDATE", so action
            // "REVOKE" gives the note "REVOKE MANDATE".
            setNote(if (this@ManageMandateReq.note.isNullOrEmpty()) "${this@ManageMandateReq.action} MANDATE" else this@ManageMandateReq.note)
            setMandateName(this@ManageMandateReq.mandateName)
            setStartDate(this@ManageMandateReq.startDate)
            setEndDate(this@ManageMandateReq.endDate)
            setFrequency(this@ManageMandateReq.frequency)
            setDebitDay(this@ManageMandateReq.debitDay)
            // debitRule here and mpin just below are passed only when non-empty, so otherwise the
            // request keeps whatever it starts with for those fields.
            if (!this@ManageMandateReq.debitRule.isNullOrEmpty()) {
                setDebitRule(this@ManageMandateReq.debitRule)
            }
            if (!this@ManageMandateReq.mpin.isNullOrEmpty())
                setMpin(this@ManageMandateReq.mpin)

            setMessageType(this@ManageMandateReq.messageType)
            setNotifyFlag(this@ManageMandateReq.notifyFlag)
            setRevokeable(this@ManageMandateReq.revokeable)
            setShareToPayee(this@ManageMandateReq.shareToPayee)
            setBlockFund(this@ManageMandateReq.blockFund)
            setExpireAfter(this@ManageMandateReq.expireAfter)
            setUmn(this@ManageMandateReq.umn)
            setPayeeName(this@ManageMandateReq.payeeName)
            setPayerName(this@ManageMandateReq.payerName)
            setMandateNickName(this@ManageMandateReq.mandateNickName)
            setPurpose(this@ManageMandateReq.purpose)
            setMcc(this@ManageMandateReq.mcc)
            setMerchantType(this@ManageMandateReq.merchantType)
            setMid(this@ManageMandateReq.mid)
            setMsId(this@ManageMandateReq.msid)
            setMtId(this@ManageMandateReq.mtid)
            setRefId(this@ManageMandateReq.refId)
            setBrand(this@ManageMandateReq.brand)
            setLegal(this@ManageMandateReq.legal)
            setFranchise(this@ManageMandateReq.franchise)
            setOwnershipType(this@ManageMandateReq.ownershipType)
            // Customer type takes the merchantType value, since this class has no separate
            // customer type field.
            setCustomerType(this@ManageMandateReq.merchantType)
            setInitiationMode(this@ManageMandateReq.initiationMode)
            setPayeeType(this@ManageMandateReq.payeeType)
            setSeqNo(this@ManageMandateReq.seqNo)
            setFranchise(this@ManageMandateReq.franchise)
            setPennyDrop(this@ManageMandateReq.pennyDrop)

        }
}
