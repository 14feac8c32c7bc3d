/*
 * Carries account details as constructor properties of a data class. It builds a request from
 * PluginConfig.createUniversalRequest from them each time requestParameters is read.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

data class StoreAccountDetailsReq(
    var accountProvider: String? = null,
    var ifsc: String? = null,
    var accountNumber: String? = null,
    var mmid: String? = null,
    var va: String? = null,
    var name: String? = null,
    var defaultDebit: String? = null,
    var accRefNumber: String? = null,
    var defaultCredit: String? = null,
    var accountType: String? = null,
    var seqNo: String? = null,
) {
    /**
     * These are declared in the body, so apiPath and defaultError are left out of the generated
     * equals, hashCode, toString and copy. A copy starts with these defaults again.
     */
    var apiPath: String = "store-acc-details"
    var defaultError: UniversalSDKException = UniversalSDKException.vpaNotAvailable

    /**
     * This computed getter has no backing field. Each read calls createUniversalRequest again and
     * copies the current property values.
     */
    val requestParameters: UniversalSDKRequest get() {
        val requestParams = PluginConfig.createUniversalRequest()
        requestParams.accountProvider = accountProvider
        requestParams.ifsc = ifsc
        requestParams.accountNumber = accRefNumber
        requestParams.mmid = mmid
        requestParams.virtualAddress = va
        requestParams.name = name
        requestParams.defaultDebit = defaultDebit
        requestParams.accRefNumber = accRefNumber
        requestParams.defaultCredit = defaultCredit
        // A null or empty seqNo becomes s1_2.k(), and any other string is kept as is.
        requestParams.seqNo = if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo
        requestParams.accountType = accountType
        return requestParams
    }
}
