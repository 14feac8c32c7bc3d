/*
 * Holds one pending transaction read from JSON by Gson, with each property bound to its wire key
 * by @SerializedName. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and keys missing from the JSON keep their defaults: empty strings for
 * expireAfter and date, null for the rest. isSelected is mutable state kept beside the parsed
 * values and is left out of toString.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals and hashCode include isSelected, so toggling the selection changes
 * equality between otherwise identical transactions.
 */
data class PendingTransaction (
    var isSelected: Boolean = false,
    @SerializedName("refUrl")
    val refUrl: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("payeeVa")
    val payeeVa: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("seqNo")
    val seqNo: String? = null,
    @SerializedName("direction")
    val direction: String? = null,
    @SerializedName("upiTranlogId")
    val upiTranlogId: String? = null,
    @SerializedName("expireAfter")
    val expireAfter: String = "",
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("date")
    val date: String = "",
    @SerializedName("payerVa")
    val payerVa: String? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("payeeName")
    val payeeName: String? = null,
    @SerializedName("purpose-code")
    val purposeCode: String? = null,
    @SerializedName("initiation-mode")
    val initiationMode: String? = null,
) : Serializable {

    /**
     * Lists the JSON-backed values as key='value' pairs inside braces, with note moved to the end.
     * A null value shows as the text null, for example refUrl='null'.
     */
    override fun toString(): String {
        return "{" +
                "refUrl='" + refUrl + '\'' +
                ", amount='" + amount + '\'' +
                ", payeeVa='" + payeeVa + '\'' +
                ", status='" + status + '\'' +
                ", seqNo='" + seqNo + '\'' +
                ", direction='" + direction + '\'' +
                ", upiTranlogId='" + upiTranlogId + '\'' +
                ", expireAfter='" + expireAfter + '\'' +
                ", type='" + type + '\'' +
                ", date='" + date + '\'' +
                ", payerVa='" + payerVa + '\'' +
                ", payeeName='" + payeeName + '\'' +
                ", purpose-code='" + purposeCode + '\'' +
                ", initiation-mode='" + initiationMode + '\'' +
                ", note='" + note + '\'' +
                '}'
    }
}
