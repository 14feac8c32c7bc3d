/*
 * Builds the request for the "generate-token" call from the PluginConfig device id and channel
 * code, plus a sequence number from s1_2.k(), on a fresh UniversalSDKRequest.
 */
package com.cysazo.api.model.registration.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class GenerateTokenReq {
    var apiPath: String = "generate-token"
    var defaultError: UniversalSDKException = UniversalSDKException.generateTokenFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = UniversalSDKRequest()
        request.setDeviceId(PluginConfig.deviceId)
        request.setSeqNo(s1_2.k())
        request.setChannelCode(PluginConfig.channelCode)
        return request
    }

}
