/*
 * Builds the "get-upi-lite-details" request for the profile id held in PluginConfig. It uses the
 * caller's sequence number when one is given, otherwise one from s1_2.k(). The account number is
 * added when accRefNumber is set.
 */
package com.cysazo.api.model.registration.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class GetUpiLiteDetails {
    var apiPath: String = "get-upi-lite-details"
    /**
     * Shares its error value with GetProfileDetailsReq.
     */
    var defaultError: UniversalSDKException = UniversalSDKException.getProfileDetailFailed
    var seqNo: String? = null
    var accRefNumber: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        request.setProfileId(PluginConfig.profileId)
        if (!seqNo.isNullOrEmpty()){
            request.setSeqNo(seqNo)
        } else {
            request.setSeqNo(s1_2.k())
        }
        // Only null is skipped here, so an empty string is still sent as the account number.
        if (accRefNumber != null) {
            request.setAccountNumber(accRefNumber!!)
        }
        return request
    }

}
