/*
 * Pairs a user reference id with that user's bank accounts for Gson mapping.
 */
package app.userdata

import com.google.gson.annotations.SerializedName

data class UserBankAccountList(
    @SerializedName("bank_accounts")
    var bankAccounts: List<UserBankAccountsData>,

    @SerializedName("user_reference_id")
    var userReferenceId: String?
)
