/*
 * Maps a pending collect request: transaction ids, amount, expiry and status as text, with payer
 * and payee as nested Details.
 */
package app.userdata

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can use the no-argument constructor: missing string keys
 * stay empty, while an explicit JSON null gives null.
 */
data class PendingCollectRequest(
    @SerializedName("original_transaction_id")
    val originalTransactionId: String? = "",
    @SerializedName("amount")
    val amount: String? = "",
    @SerializedName("expire_after")
    val expireAfter: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("txn_type")
    val txnType: String? = "",
    @SerializedName("transaction_id")
    val transactionId: String? = "",
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("upi_trans_log_id")
    val upiTransLogId: String? = "",
    @SerializedName("payer_details")
    val payerDetails: Details? = null,
    @SerializedName("payee_details")
    val payeeDetails: Details? = null
)
