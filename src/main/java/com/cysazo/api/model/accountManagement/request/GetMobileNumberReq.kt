/*
 * Builds a UniversalSDKRequest that carries only a seqNo, with no other fields copied.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class GetMobileNumberReq {

    var seqNo: String? = null

    var apiPath: String = ""

    var defaultError: UniversalSDKException = UniversalSDKException.invalidResponse

    val requestParameters: UniversalSDKRequest
        get() {
            val request = PluginConfig.createUniversalRequest()
            // A null or empty seqNo falls back to s1_2.k(), so every built request gets a value
            // from one source or the other.
            request.seqNo = if (!seqNo.isNullOrEmpty()) {
                seqNo
            } else s1_2.k()
            return request
        }
}
