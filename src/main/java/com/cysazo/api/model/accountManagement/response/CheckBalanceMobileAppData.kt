/*
 * Parses a balance check reply into status, result, balance and ledger balance strings. With
 * response code "0" and data present, the data text is split on commas; otherwise only the message
 * is kept.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class CheckBalanceMobileAppData(
        var balance: String="",
        var result: String="",
        var status: String="",
        var ledgerBalance: String="") : MobileAppData {

    // Comma separated response: the first field is the status, the others carry the result and the balances
    private fun splitBalanceResponse(response: String) {
        val list = response.split(",")
        if (list.isNotEmpty()) {
            status = list.get(0)
        }

        // Fields are tested in this order because "ledgerBalance=" also contains "Balance=". For
        // example, "SUCCESS,Balance=100,ledgerBalance=120" gives balance "100" and ledgerBalance
        // "120".
        list.forEach {
            if (it.contains("SUCCESS", true)) {
                result = it
            } else if (it.contains("ledgerBalance=", true)) {
                ledgerBalance = it.substring(it.indexOf('=') + 1)
            } else if (it.contains("Balance=", true)) {
                balance = it.substring(it.indexOf('=') + 1)
            }
        }

    }

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        result = upisdkResponse.message.toString()
        if (upisdkResponse.mobileAppData != null
                && upisdkResponse.response == "0") {
            // The whole data text is stored first, then splitting overwrites result with any field
            // that contains SUCCESS.
            result = upisdkResponse.mobileAppData!!.toString()
            splitBalanceResponse(upisdkResponse.mobileAppData!!.toString())

        }

        return this
    }


}
