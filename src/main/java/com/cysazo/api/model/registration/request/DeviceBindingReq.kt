/*
 * Builds the request body for the "device-binding" call. It takes the verification data from the
 * constructor and the customer id from the mobile number in SdkPrefs. The device, app and channel
 * values come from PluginConfig, and the sequence number from s1_2.k().
 */
package com.cysazo.api.model.registration.request

import androidx.compose.foundation.s1_2

import app.prefs.SdkPrefs
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class DeviceBindingReq(private val verificationData: String) {
    var apiPath: String = "device-binding"
    /**
     * Error the caller can report when this call fails.
     */
    var defaultError: UniversalSDKException = UniversalSDKException.deviceBindingFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = UniversalSDKRequest()
        request.setVerificationData(verificationData)
        request.setChannelCustomerId(SdkPrefs.getMobile())
        request.setDeviceId(PluginConfig.deviceId)
        request.setAppId(PluginConfig.appId)
        request.setSeqNo(s1_2.k())
        request.setChannelCode(PluginConfig.channelCode)
        return request
    }

}
