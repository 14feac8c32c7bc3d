/*
 * Holds the details of one UPI transaction; every field can be null except transactionStatus.
 */
package `in`.torvenor.sdk.esign.upiflow

import androidx.annotation.Keep
import app.payment.model.TransactionStatus

@Keep
data class TorvenorUpiTransactionDetails(
    val transactionId: String?,
    val responseCode: String?,
    val approvalRefNo: String?,
    val transactionStatus: TransactionStatus,
    val transactionRefId: String?,
    val amount: String?
)
