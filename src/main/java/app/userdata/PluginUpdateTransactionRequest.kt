/*
 * Carries a transaction id, payer bank account id and user-abort flag; Gson omits null fields by
 * default.
 */
package app.userdata

import com.google.gson.annotations.SerializedName

data class PluginUpdateTransactionRequest(
    @SerializedName("transaction_id")
    var transactionId: String? = null,
    @SerializedName("payer_bank_account_id")
    var payerBankAccountId: String? = null,
    @SerializedName("user_abort")
    var userAbort: Boolean? = null
)
