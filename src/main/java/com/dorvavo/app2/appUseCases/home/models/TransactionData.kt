/*
 * Holds one payment record read from JSON; the paymentHandle property maps to the "payerHandle"
 * key.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.google.gson.annotations.SerializedName

data class TransactionData(
    @SerializedName("payerName")
    var payerName: String?,

    @SerializedName("amount")
    var amount: Number,

    @SerializedName("paymentTimestamp")
    var paymentTimestamp: Long,

    @SerializedName("payerHandle")
    var paymentHandle: String?
)
