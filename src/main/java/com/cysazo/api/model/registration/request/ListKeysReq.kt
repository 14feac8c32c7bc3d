/*
 * Builds the "list-keys" request on a fresh UniversalSDKRequest. The mobile number, device id, app
 * id and channel code come from PluginConfig, and the sequence number is taken from
 * PluginConfig.appLabel.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class ListKeysReq {
    var apiPath: String = "list-keys"
    var defaultError: UniversalSDKException = UniversalSDKException.listKeysFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = UniversalSDKRequest()

        val keyDetails = PluginConfig.keyBytes
        request.setMobile(PluginConfig.mobileNumber)
        request.setDeviceId(PluginConfig.deviceId)
        request.setAppId(PluginConfig.appId)
        request.setSeqNo(PluginConfig.appLabel)
        request.setChannelCode(PluginConfig.channelCode)
        return request
    }

}
