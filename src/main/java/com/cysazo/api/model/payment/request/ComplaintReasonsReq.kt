/*
 * Carries only a sequence number for the get-complaint-reason-codes call. getRequestParameters
 * puts it into a request from PluginConfig and uses s1_2.k() when seqNo is null or empty.
 */
package com.cysazo.api.model.payment.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class ComplaintReasonsReq {

    var apiPath: String =  "get-complaint-reason-codes"
    var seqNo: String? = null
    var defaultError: UniversalSDKException = UniversalSDKException.complaintReasonsFailed


    fun getRequestParameters(): UniversalSDKRequest {
        var requestParams = PluginConfig.createUniversalRequest()
        requestParams.setSeqNo(if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo)
        return requestParams
    }


}
