/*
 * Builds the request for fetching mandates for a virtual address, optionally narrowed by umn, with
 * a sequence number.
 */
package com.cysazo.api.model.mandate.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class MandateHistoryReq {

    var va: String? = null
    /**
     * The setter is private, so seqNo can change only from inside this class.
     */
    var seqNo: String? = null
        private set
    var umn: String? = null
    var apiPath = "get-all-mandates"
    var defaultError = UniversalSDKException.vpaNotAvailable

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()

        request.setVa(va)
        request.setUmn(umn)
        request.setSeqNo(
            if (seqNo?.length != 0 && seqNo != null) {
                seqNo
            } else {
                s1_2.k()
            }
        )

        return request
    }
}
