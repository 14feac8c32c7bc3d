/*
 * Collects beneficiary fields and copies them onto a request from
 * PluginConfig.createUniversalRequest. The apiPath and defaultError fields are carried alongside
 * but not read by getRequestParameters.
 */
package com.cysazo.api.model.beneficiary.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class ManageBeneficiaryReq {
    var seqNo: String? = null
    var action: String? = null
    var ifsc: String? = null
    var accountNumber: String? = null
    var beneficiaryVPA: String? = null
    var beneficiaryNickName: String? = null
    var beneficiaryName: String? = null
    var apiPath: String = "manage-beneficiary"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured
    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        // Same seqNo rule as the list request: a null or empty value falls back to s1_2.k().
        request.seqNo = if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo
        request.action = action
        // ifsc, accountNumber and beneficiaryVPA are copied only when non-empty, so the request
        // keeps its own value otherwise. action and both names are always copied, even when null,
        // and overwrite whatever the request held.
        if (!ifsc.isNullOrEmpty()) request.ifsc = ifsc
        if (!accountNumber.isNullOrEmpty()) request.accountNumber = accountNumber
        if (!beneficiaryVPA.isNullOrEmpty()) request.beneficiaryVPA = beneficiaryVPA
        request.beneficiaryNickName = beneficiaryNickName
        request.beneficiaryName = beneficiaryName
        return request;
    }
}
