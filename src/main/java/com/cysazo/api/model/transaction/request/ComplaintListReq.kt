/*
 * Builds a complaint-list request, with only a sequence number copied onto a new
 * UniversalSDKRequest.
 */
package com.cysazo.api.model.transaction.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class ComplaintListReq {

    var seqNo: String? = null

    var apiPath: String = "get-complaint-list"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured


    val requestParameters: UniversalSDKRequest
        get() = PluginConfig.createUniversalRequest().also {
            // A null or empty seqNo is replaced by s1_2.k() each time the property is read.
            it.seqNo = if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo
        }

}
