/*
 * Gson model of one party's name, vpa and bank details, nested by UserTransaction for payer and
 * payee. Every field defaults to null, so missing keys stay null.
 */
package app.transactions

import com.google.gson.annotations.SerializedName

data class UserDetails(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("vpa")
    var vpa: String? = null,
    @SerializedName("account_number")
    var accountNumber: String? = null,
    @SerializedName("ifsc")
    var ifsc: String? = null,
    @SerializedName("bank_name")
    var bankName : String? = null,
    @SerializedName("bank_logo")
    var bankLogo : String? = null
)
