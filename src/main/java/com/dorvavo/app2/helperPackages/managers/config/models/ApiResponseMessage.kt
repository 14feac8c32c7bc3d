/*
 * Gson maps two JSON message strings into this holder; a missing key leaves that field null.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

data class ApiResponseMessage(
    @SerializedName("no_recent_upi_transaction_message") val noRecentUpiTransactionMessage: String?,
    @SerializedName("no_recent_settlement_message") val noRecentSettlementMessage: String?
)
