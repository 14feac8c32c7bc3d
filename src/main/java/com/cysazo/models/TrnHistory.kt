/*
 * Models one transaction record that Gson builds from JSON whose keys mix camelCase, snake_case
 * and hyphenated names. Every field is a nullable String except liteTxn, which is a Boolean.
 * toString turns the record into a single line of labelled values.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

class TrnHistory {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("seqNo")
    var seqNo: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * The amount arrives as a String, so any arithmetic must parse it first and handle null.
     */
    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("payerVa")
    var payerVa: String? = null

    @SerializedName("payerName")
    var payerName: String? = null

    @SerializedName("payerMaskedAccount")
    var payerMaskedAccount: String? = null

    @SerializedName("payerIfsc")
    var payerIfsc: String? = null

    @SerializedName("payerAccountProvider")
    var payerAccountProvider: String? = null

    @SerializedName("payeeVa")
    var payeeVa: String? = null

    @SerializedName("payeeName")
    var payeeName: String? = null

    @SerializedName("payeeMaskedAccount")
    var payeeMaskedAccount: String? = null

    @SerializedName("payeeIfsc")
    var payeeIfsc: String? = null

    @SerializedName("payeeAccountProvider")
    var payeeAccountProvider: String? = null

    @SerializedName("rrn")
    var rrn: String? = null

    /**
     * Only ref_id and ref_url use snake_case. Each key has to match the JSON exactly, or the field
     * stays null.
     */
    @SerializedName("ref_id")
    var refId: String? = null

    @SerializedName("ref_url")
    var refUrl: String? = null

    @SerializedName("date")
    var date: String? = null

    /**
     * Hyphenated keys. Here payee comes before payer, the reverse of the order used above.
     */
    @SerializedName("payee-type")
    var payeeType: String? = null

    @SerializedName("payer-type")
    var payerType: String? = null

    @SerializedName("reason")
    var reason: String? = null

    /**
     * Declared as Boolean with a default of false, so the field stays false when the key is
     * missing from the JSON.
     */
    @SerializedName("lite-txn")
    var liteTxn = false

    @SerializedName("txn-type")
    var txnType: String? = null

    @SerializedName("error-code")
    var errorCode: String? = null

    /**
     * Labels the output TransactionList rather than the class name and uses the hyphenated JSON
     * names for four fields. It also quotes the Boolean like the Strings, e.g. lite-txn='false'.
     */
    override fun toString(): String {
        return "TransactionList{" +
            "status='" + status + '\'' +
            ", seqNo='" + seqNo + '\'' +
            ", type='" + type + '\'' +
            ", amount='" + amount + '\'' +
            ", currency='" + currency + '\'' +
            ", note='" + note + '\'' +
            ", payerVa='" + payerVa + '\'' +
            ", payerName='" + payerName + '\'' +
            ", payerMaskedAccount='" + payerMaskedAccount + '\'' +
            ", payerIfsc='" + payerIfsc + '\'' +
            ", payerAccountProvider='" + payerAccountProvider + '\'' +
            ", payeeVa='" + payeeVa + '\'' +
            ", payeeName='" + payeeName + '\'' +
            ", payeeMaskedAccount='" + payeeMaskedAccount + '\'' +
            ", payeeIfsc='" + payeeIfsc + '\'' +
            ", payeeAccountProvider='" + payeeAccountProvider + '\'' +
            ", rrn='" + rrn + '\'' +
            ", refId='" + refId + '\'' +
            ", refUrl='" + refUrl + '\'' +
            ", date='" + date + '\'' +
            ", payee-type='" + payeeType + '\'' +
            ", payer-type='" + payerType + '\'' +
            ", reason='" + reason + '\'' +
            ", lite-txn='" + liteTxn + '\'' +
            ", txn-type='" + txnType + '\'' +
            '}'
    }
}
