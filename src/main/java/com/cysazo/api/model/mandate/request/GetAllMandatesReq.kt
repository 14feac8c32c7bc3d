/*
 * Holds a virtual address and sequence number for the get-all-mandates path, and copies them onto
 * a new request from createUniversalRequest.
 */
package com.cysazo.api.model.mandate.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig.createUniversalRequest

class GetAllMandatesReq {
    var va: String? = null
    var seqNo: String? = ""
    var apiPath: String = "get-all-mandates"
    var defaultError: UniversalSDKException = UniversalSDKException.mandateListFailed
    fun getRequestParameters(): UniversalSDKRequest =
        createUniversalRequest().apply {
            setVirtualAddress(this@GetAllMandatesReq.va)
            // seqNo starts as an empty string, so unless the caller sets a non-empty value,
            // s1_2.k() is sent instead; null is handled the same way.
            setSeqNo(if (this@GetAllMandatesReq.seqNo.isNullOrEmpty()) s1_2.k() else {
                this@GetAllMandatesReq.seqNo
            })
        }

}
