/*
 * Builds a transaction status request from the original sequence number, upi and seqNo, adding
 * mandate fields only when flagged.
 */
package com.cysazo.api.model.mandate.request

import com.google.gson.annotations.SerializedName
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class StatusCheckReq {

    /**
     * Gson reads and writes this field under the key "ori-seq-no" instead of the property name.
     */
    @SerializedName("ori-seq-no")
    var oriSeqNo: String? = null
    var seqNo: String? = null
    var upi: String? = null
    var mandateTxnFlag: String? = null
    var umn: String? = null
    var apiPath = "transaction-status"
    var defaultError = UniversalSDKException.transactionStatusFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        request.setOriSeqNo(oriSeqNo)
        request.setUpi(upi)
        request.setSeqNo(seqNo)

        // The match ignores case, so "y" also passes and is sent as given. A null or other flag
        // leaves both mandateTxnFlag and umn unset.
        if (mandateTxnFlag != null && mandateTxnFlag.equals("Y", true)) {
            request.setMandateTxnFlag(mandateTxnFlag)
            request.setUmn(umn)
        }
        return request
    }

}
