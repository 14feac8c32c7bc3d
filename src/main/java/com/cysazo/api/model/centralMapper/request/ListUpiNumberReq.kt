/*
 * Gathers the inputs for listing UPI numbers together with its API path and default error, and
 * copies them into a request object when requestParameters is read.
 */
package com.cysazo.api.model.centralMapper.request

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class ListUpiNumberReq(var seqNo: String = "",var virtualAddress: String = "",
                       var status: String = "") {

    var apiPath: String = "list-upi-number"
    var defaultError: UniversalSDKException = UniversalSDKException.listUpiNumber

    /**
     * Each read builds a new request and copies seqNo, virtualAddress and status onto it.
     */
    val requestParameters: UniversalSDKRequest
        get() {
            val request = PluginConfig.createUniversalRequest()
            request.seqNo = seqNo
            request.virtualAddress = virtualAddress
            request.status = status
            return request
        }


}
