/*
 * Holds the inputs for a balance enquiry and turns them into a UniversalSDKRequest for apiPath,
 * with defaultError as its fallback failure. Callers set the fields, then read requestParameters.
 * Each read starts from PluginConfig.createUniversalRequest() and copies the values across,
 * preferring data from selectedAccount where it has any.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest
import plugin.config.PluginConfig

class CheckBalanceReq {

    var ifsc: String? = null

    var accountNumber: String? = null

    var virtualAddress: String? = null

    var mPin: String? = null

    var seqNo: String? = null

    var showStatus: String? = null

    var accountType: String? = null

    var accountProvider: String? = null

    var payerBankName: String? = null

    var selectedAccount: Accounts? = null

    var apiPath: String = "bal-inq"

    var defaultError: UniversalSDKException = UniversalSDKException.checkBalanceFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = PluginConfig.createUniversalRequest()
            // The selected account's reference number is sent; without one, the accountNumber field.
            request.accountNumber = this.selectedAccount?.accRefNumber ?: this.accountNumber//Refrence Number
            request.accountProvider = this.accountProvider
            // The IFSC comes from selectedAccount; without one, from this.ifsc.
            request.ifsc = this.selectedAccount?.ifsc ?: this.ifsc
            request.mpin = this.mPin
            // seqNo is a mutable property and is not smart-cast, so the ?: "" only satisfies the
            // type after the emptiness check.
            request.seqNo = if (!seqNo.isNullOrEmpty()) {
                seqNo ?: ""
            } else s1_2.k()
            request.showStatus = this.showStatus
            request.accountType = this.accountType
            request.virtualAddress = this.virtualAddress
            return request
        }
}
