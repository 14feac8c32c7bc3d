/*
 * Holds one payment option as deserialized by Gson, using the JSON keys named in its annotations.
 * Most fields have private setters, so after parsing they can change only through reflection or
 * inside the class. isEnable, suggestionIntent, selectedPackage, isSelected, authType, sbDeeplink
 * and isInitiateSimBinding stay writable by callers.
 */
package com.dorvavo.app2.websupport.psp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentMode : Serializable {

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    /**
     * Filled from the JSON key "psps" despite the property name.
     */
    @SerializedName("psps")
    var suggestionIntent: Array<String>? = null

    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("default")
    var isDefaultValue: Boolean = false
        private set

    @SerializedName("enable")
    var isEnable: Boolean = false

    var isSelected: Boolean = false

    var selectedPackage: String? = null

    @SerializedName("auth_required")
    var isAuthRequired: Boolean = false
        private set

    @SerializedName("auth_type")
    var authType: String? = null

    @SerializedName("balance")
    var balance: Number? = null
        private set

    @SerializedName("amount_limit")
    val amountLimit: Number = 0

    @SerializedName("sb_link")
    var sbDeeplink: String? = null

    @SerializedName("initiate_sb")
    var isInitiateSimBinding: Boolean = false

    @SerializedName("offers")
    var offers: String? = null
        private set

}
