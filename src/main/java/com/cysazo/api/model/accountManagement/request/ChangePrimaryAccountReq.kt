/*
 * Holds the VPA, account and default debit and credit flags for a primary account change and turns
 * them into a UniversalSDKRequest on demand.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

@Suppress("PropertyName")
class ChangePrimaryAccountReq {

    var apiPath: String = "change-primary-account"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured
    var va: String? = null
    var ifsc: String? = null
    var accountNumber: String? = null
    var seqNo: String? = null
    var defualtcredit: String? = null
    var defaultDebit: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        request.virtualAddress = va
        request.ifsc = ifsc
        // Same fallback as the other requests: an empty or null seqNo takes s1_2.k().
        request.seqNo = if (seqNo.isNullOrEmpty()) {
            s1_2.k()
        } else {
            seqNo
        }
        request.accountNumber = accountNumber
        request.defaultDebit = defaultDebit
        // The defualtcredit field feeds defaultCredit; both flags are copied without checks, so
        // null stays null.
        request.defaultCredit = defualtcredit

        return request
    }

}
