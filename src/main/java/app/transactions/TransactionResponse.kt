/*
 * Gson model for a list of UserTransaction entries plus the is_last_transaction flag, both null
 * when absent.
 */
package app.transactions

import com.google.gson.annotations.SerializedName

data class TransactionResponse(
    @SerializedName("user_transactions")
    var userTransactions: List<UserTransaction>? = null,
    @SerializedName("is_last_transaction")
    var isLastTransaction: Boolean? = null
)
