/*
 * Holds content and size and builds a UniversalSDKRequest for apiPath. It uses the same fields and
 * seqNo fallback as GenerateQRCodeReq.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class GetQRDataReq {

    var content: String? = null

    var size = 0

    var seqNo: String? = null

    var apiPath: String = "generateORCode"

    var defaultError: UniversalSDKException = UniversalSDKException.generateOtpFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = PluginConfig.createUniversalRequest()
            // A null or empty seqNo is replaced by s1_2.k().
            request.seqNo = if (!seqNo.isNullOrEmpty()) {
                seqNo
            } else s1_2.k()
            request.content = content
            // size goes out as its decimal string, so 0 is sent as "0" and 256 as "256".
            request.size = size.toString()
            return request
        }
}
