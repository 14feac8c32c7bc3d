/*
 * Collects change-MPIN input and copies it into a fresh UniversalSDKRequest from PluginConfig when
 * getRequestParameters is called, so fields must be set before that call.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials
import java.util.ArrayList
import plugin.config.PluginConfig

@Suppress("PropertyName")
class ChangeMpinReq {
    var apiPath: String = "change-mpin"
    var defaultError: UniversalSDKException = UniversalSDKException.vpaNotAvailable
    var accountProvider: String? = null
    var selectedAccount: Accounts? = null
    var mOldPin: String? = null
    var mNewPin: String? = null
    var selectedVa: String? = null
    var showStatus: String? = null
    var allowedCredentialsList: ArrayList<AllowedCredentials>? = null
    var seqNo: String? = null
    var accountType: String? = null
    var payerBankName: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        request.accountProvider = accountProvider
        // A null selectedAccount leaves both ifsc and accountNumber null rather than failing.
        request.ifsc = selectedAccount?.ifsc
        request.accountNumber = selectedAccount?.accRefNumber
        request.oldMPin = mOldPin
        request.newMPin = mNewPin
        request.showStatus = showStatus
        // payerBankName is sent in the validatePayeraccount field.
        request.validatePayeraccount = payerBankName
        // profileId comes from PluginConfig at call time, not from this object.
        request.profileId = PluginConfig.profileId
        request.virtualAddress = selectedVa
        request.accountType = accountType

         // A null or empty seqNo is replaced by the value of s1_2.k(); any other value is passed
         // through unchanged.
         request.seqNo = if (seqNo.isNullOrEmpty()) {
             s1_2.k()
         } else {
             seqNo
         }

        return request
    }

}
