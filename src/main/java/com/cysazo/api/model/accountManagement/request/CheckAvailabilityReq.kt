/*
 * Builds the request for checking a VPA, copying va and a sequence number into a fresh
 * UniversalSDKRequest.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

@Suppress("PropertyName")
class CheckAvailabilityReq {

    var apiPath: String = "check-va"
    var defaultError: UniversalSDKException = UniversalSDKException.checkVpaAvailabilityFailed
    var va = ""
    /**
     * seqNo starts empty, so unless a caller sets it the request gets s1_2.k() instead.
     */
    var seqNo: String? = ""

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        request.virtualAddress = va
        request.seqNo = if (seqNo.isNullOrEmpty()) {
            s1_2.k()
        } else {
            seqNo
        }

        return request
    }

}
