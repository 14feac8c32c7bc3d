/*
 * Builds the "get-token" request from values the caller assigns to this object's properties before
 * calling getRequestParameters. Challenge, transaction type, subtype, sequence number and virtual
 * address are copied onto the base request from PluginConfig.createUniversalRequest.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class GetTokenReq {
    /**
     * The properties are nullable and default to empty; they are passed on as they stand, null
     * included.
     */
    var challenge: String? = ""
    var subType: String? = ""
    var seqNo: String? = ""
    var txnType: String? = ""
    var payerAccount:String? = ""
    var payerIfsc:String? = ""
    var payerAccountType:String? = ""
    var credType:String? = ""
    var virtualAddress:String? = ""
    var apiPath: String = "get-token"
    var defaultError: UniversalSDKException = UniversalSDKException.getTokenFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        request.setChallenge(challenge)
        request.setTxnType(txnType)
        request.setSubType(subType)
        request.setSeqNo(seqNo)
        request.setVirtualAddress(virtualAddress)
        // The cred type and the payer's account, IFSC and account type are set only when
        // payerAccount is non-null and non-empty.
        if (!payerAccount.isNullOrEmpty()){
            request.setCredType(credType)
            request.setPayerAccount(payerAccount)
            request.setPayerIfsc(payerIfsc)
            request.setPayerAccountType(payerAccountType)
        }
        return request
    }


}
