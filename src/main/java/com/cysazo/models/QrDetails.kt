/*
 * Holds the fields of a QR JSON object as nullable Strings that Gson fills by matching each
 * @SerializedName key. A key missing from the JSON leaves its property null.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

class QrDetails {
    /**
     * The JSON key has hyphens, which a Kotlin name cannot, so the annotation links
     * expireTimeStamp to expire-time-stamp.
     */
    @SerializedName("expire-time-stamp")
    var expireTimeStamp: String? = null

    @SerializedName("ver")
    var ver: String? = null

    @SerializedName("payload")
    var payload: String? = null

    @SerializedName("ver-token")
    var verToken: String? = null

    @SerializedName("query")
    var query: String? = null

    @SerializedName("stan")
    var stan: String? = null

    @SerializedName("medium")
    var medium: String? = null

    @SerializedName("ts")
    var ts: String? = null

    /**
     * Prints each field in quotes, so a null field shows as the text null, e.g. ver='null'.
     */
    override fun toString(): String {
        return "{" +
            "expireTimeStamp='" + expireTimeStamp + '\'' +
            ", ver='" + ver + '\'' +
            ", payload='" + payload + '\'' +
            ", verToken='" + verToken + '\'' +
            ", query='" + query + '\'' +
            ", stan='" + stan + '\'' +
            ", medium='" + medium + '\'' +
            ", ts='" + ts + '\'' +
            '}'
    }
}
