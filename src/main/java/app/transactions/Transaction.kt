/*
 * Gson model of one transaction record, with each property bound to its snake_case JSON key.
 * amount and the timestamps stay as raw strings.
 */
package app.transactions

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a response without transaction_id still leaves null in that
 * non-null String.
 */
data class Transaction(
    @SerializedName("transaction_id")
    val transaction_id: String,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("payee_name")
    val payee_name: String?,
    @SerializedName("payee_vpa")
    val payee_vpa: String?,
    @SerializedName("payer_name")
    val payer_name: String?,
    @SerializedName("payer_vpa")
    val payer_vpa: String?,
    @SerializedName("created_at")
    val created_at: String?,
    @SerializedName("updated_at")
    val updated_at: String?,
    @SerializedName("payee_logo")
    val payeeLogo: String?,
    @SerializedName("payer_logo")
    val payerLogo: String?,
    @SerializedName("status")
    val status: String?

)
