/*
 * Gathers deregistration inputs and builds the UniversalSDKRequest sent to apiPath. It copies
 * reason, deleteVaFlag and va, sending va as virtualAddress.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class DeregisterProfileReq {

    var reason: String? = null

    var deleteVaFlag: String? = null

    var va: String? = null

    var seqNo: String? = null

    var apiPath: String = "deregister-profile"

    var defaultError: UniversalSDKException = UniversalSDKException.generateOtpFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = PluginConfig.createUniversalRequest()
            request.deleteVaFlag = this.deleteVaFlag
            // A null or empty seqNo falls back to s1_2.k(); a set value such as "42" is sent
            // unchanged.
            request.seqNo = if (!seqNo.isNullOrEmpty()) {
                seqNo
            } else s1_2.k()
            request.reason = this.reason
            request.virtualAddress = this.va
            return request
        }
}
