/*
 * Holds an address to check, and getRequestParameters copies it, with an optional payee name and a
 * sequence number, into a new request from PluginConfig.
 */
package com.cysazo.api.model.payment.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class ValidateVirtualAddressReq {
    var virtualAddress: String = ""
    var seqNo: String? = ""
    var payeeName: String = ""

    var apiPath: String = "validate-address"
    var defaultError: UniversalSDKException = UniversalSDKException.vpaNotAvailable

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        request.setVirtualAddress(this.virtualAddress)
        // payeeName defaults to empty, and an empty name skips the setter.
        if (payeeName.isNotEmpty()) {
            request.setPayeeName(this.payeeName)
        }
        // seqNo starts as "", so it falls back to s1_2.k() unless the caller sets a non-empty
        // value.
        request.setSeqNo(this.seqNo?.ifEmpty { s1_2.k() }  ?: s1_2.k())
        return request
    }
}
