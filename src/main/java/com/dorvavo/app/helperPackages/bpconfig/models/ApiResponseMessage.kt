/*
 * Holds two optional message strings from the api_response_message block; each is null when its
 * key is absent.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiResponseMessage(
    @SerializedName("no_recent_upi_transaction_message")
    val noRecentUpiTransactionMessage: String?,
    @SerializedName("no_recent_settlement_message")
    val noRecentSettlementMessage: String?
) : Serializable
