/*
 * Builds the request for fetching pending requests for a virtual address, filling in a sequence
 * number when none is supplied.
 */
package com.cysazo.api.model.mandate.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class PendingRequestReq {

    var va: String? = null
    /**
     * The empty default falls through to the s1_2.k() value below.
     */
    var seqNo: String? = ""
    var mandateTxn: String? = null

    var apiPath = "get-pending-request"
    var defaultError = UniversalSDKException.vpaNotAvailable

    fun getRequestParameters(): UniversalSDKRequest {
        val req = PluginConfig.createUniversalRequest()
        req.setVirtualAddress(va)
        // A null mandateTxn is not passed to the request at all.
        if (mandateTxn != null) {
            req.setMandateTxn(mandateTxn)
        }
        req.setSeqNo(
            if (seqNo != null && seqNo!!.isNotEmpty()) {
                seqNo
            } else {
                s1_2.k()
            }
        )
        return req
    }
}
