/*
 * Holds a virtual address and sequence number for the set-default-vpa call and copies them onto a
 * request from PluginConfig.createUniversalRequest.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class SetDefaultVpaReq {
    var apiPath: String = "set-default-vpa"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured
    var seqNo: String? = null
    var virtualAddress: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        return PluginConfig.createUniversalRequest().apply {
            this.virtualAddress = this@SetDefaultVpaReq.virtualAddress
            // Inside apply, bare names resolve to the request's own properties, so
            // this@SetDefaultVpaReq is needed to read this object's values. A null or empty seqNo
            // falls back to s1_2.k().
            this.seqNo = if (this@SetDefaultVpaReq.seqNo.isNullOrEmpty()) s1_2.k() else this@SetDefaultVpaReq.seqNo
        }
    }
}
