/*
 * Builds the "get-profile-details" request on the base request from
 * PluginConfig.createUniversalRequest, adding the profile id and using PluginConfig.appLabel as
 * the sequence number.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class GetProfileDetailsReq {

    var apiPath: String = "get-profile-details"
    var defaultError: UniversalSDKException = UniversalSDKException.getProfileDetailFailed
    /**
     * Set this before getRequestParameters; otherwise the empty default is sent.
     */
    var profileId: String = ""

    fun getRequestParameters(): UniversalSDKRequest {
        val request   = PluginConfig.createUniversalRequest()
        request.setProfileId(profileId)
        request.setSeqNo(PluginConfig.appLabel)
        return request
    }

}
