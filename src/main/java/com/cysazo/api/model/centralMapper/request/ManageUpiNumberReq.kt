/*
 * Gathers the inputs for managing a UPI number together with its API path and default error, and
 * copies all six values into a request object when requestParameters is read.
 */
package com.cysazo.api.model.centralMapper.request

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class ManageUpiNumberReq(var seqNo: String = "", var virtualAddress: String = "", var upiNumber: String = "",
                         var operation: String = "", var reqStatus: String = "", var previousVpa: String = "") {

    var apiPath: String = "manage-upi-number"
    var defaultError: UniversalSDKException = UniversalSDKException.manageUpiNumber

    /**
     * Each read builds a new request, so values left unset, such as previousVpa, go out as empty
     * strings.
     */
    val requestParameters: UniversalSDKRequest
        get() {
            val request = PluginConfig.createUniversalRequest()
            request.seqNo = seqNo
            request.virtualAddress = virtualAddress
            request.previousVpa = previousVpa
            request.upiNumber = upiNumber
            request.operation = operation
            request.reqStatus = reqStatus
            return request
        }


}
