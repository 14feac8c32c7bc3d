/*
 * Carries one reason-code record whose six JSON keys Gson maps one-to-one onto nullable String
 * properties.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

class ReasonCodes {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("reasonCode")
    var reasonCode: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Kept as a String, so any numeric use must parse it and handle null or non-numeric text.
     */
    @SerializedName("tatDays")
    var tatDays: String? = null

    @SerializedName("flag")
    var flag: String? = null

    @SerializedName("txnType")
    var txnType: String? = null

    /**
     * A null field prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "{" +
            "id='" + id + '\'' +
            ", reasonCode='" + reasonCode + '\'' +
            ", description='" + description + '\'' +
            ", tatDays='" + tatDays + '\'' +
            ", flag='" + flag + '\'' +
            ", txnType='" + txnType + '\'' +
            '}'
    }
}
