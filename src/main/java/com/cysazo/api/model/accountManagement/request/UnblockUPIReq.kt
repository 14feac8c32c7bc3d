/*
 * Holds the payee VA and sequence number for the unblock-upi call and copies them onto a request
 * from PluginConfig.createUniversalRequest.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class UnblockUPIReq {
    var apiPath: String = "unblock-upi"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured
    var payeeVa: String? = null
    var seqNo: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        return PluginConfig.createUniversalRequest().apply {
            this.payeeVa = this@UnblockUPIReq.payeeVa
            // this@UnblockUPIReq reads this object's fields rather than the request's. A null or
            // empty seqNo is swapped for s1_2.k().
            this.seqNo = if (this@UnblockUPIReq.seqNo.isNullOrEmpty()) s1_2.k() else this@UnblockUPIReq.seqNo
        }
    }
}
