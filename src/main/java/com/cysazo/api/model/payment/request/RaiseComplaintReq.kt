/*
 * Holds the inputs for a complaint, and getRequestParameters copies them into a new request from
 * PluginConfig. It fills seqNo from s1_2.k() when seqNo is null or empty. remark, reasonCode and
 * oriSeqNo pass through as they are, nulls included.
 */
package com.cysazo.api.model.payment.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class RaiseComplaintReq {
    var seqNo: String? = null
    var remark: String? = null
    var reasonCode: String? = null
    var oriSeqNo: String? = null

    var apiPath: String = "raise-complaint"
    var defaultError: UniversalSDKException = UniversalSDKException.raiseComplaintFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        request.setSeqNo(this.seqNo?.ifEmpty { s1_2.k() }  ?: s1_2.k())
        request.setRemark(this.remark)
        request.setReasonCode(this.reasonCode)
        request.setOriSeqNo(this.oriSeqNo)
        return request
    }
}
