/*
 * Holds one payment record mapped by Gson from short JSON keys such as txnId; only
 * transactionTimestamp and amount are non-nullable.
 */
package paywall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaywallPayment(
    @SerializedName("txnTimestamp")
    val transactionTimestamp: Long,
    @SerializedName("txnId")
    val transactionId: String?,
    @SerializedName("paidVia")
    val paidVia: String?,
    @SerializedName("paidViaIcon")
    val paidViaIcon: String?,
    @SerializedName("amount")
    val amount: Number
): Serializable
