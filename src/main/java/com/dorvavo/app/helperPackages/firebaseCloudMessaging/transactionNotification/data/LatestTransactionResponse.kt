/*
 * Models the Gson-mapped JSON body of the latest-transactions response: a status flag, a message
 * and a list read from the "data" key. Each entry carries a transaction's id, icon, payer, amount,
 * timestamp and deeplink as strings, and every field is nullable.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LatestTransactionResponse(
    @SerializedName("status")
    val status: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("data")
    val list: List<TransactionItem>? = emptyList()
) {

    @Keep
    data class TransactionItem(
        @SerializedName("transactionId")
        val transactionId: String? = "",

        @SerializedName("vpaIcon")
        val vpaIcon: String? = "",

        @SerializedName("payerName")
        val payerName: String? = "",

        @SerializedName("amount")
        val amount: String? = "",

        @SerializedName("timestamp")
        val timestamp: String? = "",

        @SerializedName("deeplink")
        val deeplink: String? = ""
    )
}
