/*
 * Holds one account's VPA, account number, IFSC, bank name and logo, mapped from snake_case JSON
 * keys.
 */
package app.userdata

import com.google.gson.annotations.SerializedName

data class Details (

        @SerializedName("vpa") val vpa:String?="",
        @SerializedName("account_number") val accountNumber:String?="",
        @SerializedName("ifsc") val ifsc:String?="",
        @SerializedName("bank_name") val bankName:String?="",
        @SerializedName("bank_logo") val bankLogo:String?=""

)
