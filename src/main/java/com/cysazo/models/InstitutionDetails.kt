/*
 * Reads two hyphenated JSON keys into nullable strings and renders them as quoted text, with null
 * printed as 'null'.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

class InstitutionDetails {

    @SerializedName("net-inst-id")
    var netInstId: String? = null
    @SerializedName("connection-code")
    var connectionCode: String? = null


    override fun toString(): String {
        return "InstitutionDetails{" +
                "netInstId='" + netInstId + '\'' +
                ", connectionCode='" + connectionCode + '\'' +
                '}'
    }


}
