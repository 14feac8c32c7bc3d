/*
 * Gson model of one entry in TransactionResponse.userTransactions, with payer and payee as nested
 * UserDetails. Every property has a null default, so Kotlin also generates a no-argument
 * constructor that Gson can use.
 */
package app.transactions

import com.google.gson.annotations.SerializedName

data class UserTransaction(
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("transaction_id")
    var transactionId: String? = null,
    @SerializedName("payer_details")
    var payerDetails: UserDetails? = null,
    @SerializedName("payee_details")
    var payeeDetails: UserDetails? = null
)
