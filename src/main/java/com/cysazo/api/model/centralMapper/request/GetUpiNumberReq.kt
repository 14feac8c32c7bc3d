/*
 * Gathers the inputs for a UPI number status lookup together with its API path and default error,
 * and copies them into a request object when requestParameters is read.
 */
package com.cysazo.api.model.centralMapper.request

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class GetUpiNumberReq(var seqNo: String = "",var virtualAddress: String = "", var upiNumber: String = "", var type: String = "") {

    var apiPath: String = "get-upi-number-status"
    var defaultError: UniversalSDKException = UniversalSDKException.getUpiNumberStatus

    /**
     * Each read builds a new request from PluginConfig, so the values in the four fields at read
     * time are the ones sent.
     */
    val requestParameters: UniversalSDKRequest
        get() {
            val request = PluginConfig.createUniversalRequest()
            request.seqNo = seqNo
            request.virtualAddress = virtualAddress
            request.upiNumber = upiNumber
            request.type = type
            return request
        }


}
