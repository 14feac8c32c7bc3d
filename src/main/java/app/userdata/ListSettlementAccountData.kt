/*
 * Wraps the settlement bank account list read from the JSON key settlement_bank_accounts.
 */
package app.userdata

import com.google.gson.annotations.SerializedName
import com.cysazo.models.Accounts

data class ListSettlementAccountData (

        @SerializedName("settlement_bank_accounts") var bankAccounts : List<Accounts>

)
