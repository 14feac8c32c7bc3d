/*
 * Builds a request from PluginConfig.createUniversalRequest and adds only a sequence number;
 * apiPath and defaultError are carried as fields but not used here.
 */
package com.cysazo.api.model.beneficiary.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class ListBeneficiaryReq {
    var seqNo: String? = null
    var apiPath: String = "list-beneficiary"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured
    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        // A null or empty seqNo is replaced by s1_2.k(); any other value is sent as given.
        request.seqNo = if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo
        return request;
    }
}
