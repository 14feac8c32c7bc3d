/*
 * Reads the merchant account fields of a JSON object, keyed by hyphenated names, into nullable
 * strings.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

class FxMerchantAccountDetails {

    @SerializedName("merchant-account-type")
    var merchantAccountType: String? = null
    @SerializedName("merchant-ifsc")
    var merchantIfsc: String? = null
    @SerializedName("merchant-account")
    var merchantAccount: String? = null

    /**
     * Quotes each value in turn, and an unset one prints as 'null' rather than being left out.
     */
    override fun toString(): String {
        return "FxMerchantAccountDetails{" +
                "merchantAccountType='" + merchantAccountType + '\'' +
                ", merchantIfsc='" + merchantIfsc + '\'' +
                ", merchantAccount='" + merchantAccount + '\'' +
                '}'
    }


}
