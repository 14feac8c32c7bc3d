/*
 * Builds the "get-profile-id" request. Constructor values for the mobile number and sequence
 * number are used when they are non-empty. Otherwise the mobile number comes from PluginConfig and
 * the sequence number from s1_2.k(). The OS is fixed as "android". IP, geocode and location are
 * added only when they are non-empty.
 */
package com.cysazo.api.model.registration.request

import androidx.collection.e_2
import androidx.compose.foundation.s1_2

import holder.ApplicationHolder
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class GetProfileIdReq (var seqNo:String="", var mobileNo:String=""){

    var apiPath: String = "get-profile-id"
    var defaultError: UniversalSDKException = UniversalSDKException.getProfileIdFailed

    fun getRequestParameters() : UniversalSDKRequest {
        val request = UniversalSDKRequest()
        // The properties are non-null Strings, so this is in effect an empty check; "" falls back
        // to the configured number.
        if(!mobileNo.isNullOrEmpty()){
            request.setMobile(mobileNo)
        }
        else  request.setMobile(PluginConfig.mobileNumber)
        request.setDeviceId(PluginConfig.deviceId)
        request.setAppId(PluginConfig.appId)

        if(!seqNo.isNullOrEmpty()){
            request.setSeqNo(seqNo)
        }
        else  request.setSeqNo(s1_2.k())
        request.setChannelCode(PluginConfig.channelCode)
        request.setOs("android")
        // e_2.z is given the application instance from ApplicationHolder, and its result is sent
        // only when it is non-empty.
        val ip = e_2.z(ApplicationHolder.instance)
        if (!ip.isNullOrEmpty())
            request.setIp(ip) // Ip address of the mobile
        if (!PluginConfig.geocode.isNullOrEmpty())
            request.setGeocode(PluginConfig.geocode) // lat long
        if (!PluginConfig.location.isNullOrEmpty())
            request.setLocation(PluginConfig.location) // location of the user
        return request
    }
}
