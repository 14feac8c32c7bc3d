/*
 * Holds one recent payment parsed by Gson, with amount and timestamp kept as nullable strings, not
 * numbers or dates.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "payerHandle" fills paymentHandle, and "background" fills backgroundRes.
 */
data class RecentTransaction(
        @SerializedName("payerName")
        var payerName: String?,
        @SerializedName("amount")
        var amount: String?,
        @SerializedName("paymentTimestamp")
        var paymentTimestamp: String?,
        @SerializedName("payerHandle")
        var paymentHandle: String?,
        @SerializedName("background")
        var backgroundRes: Int = 0
)
