/*
 * Holds five hyphen-keyed status fields as nullable Strings set by Gson. With no toString
 * override, printing it gives the default object text.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

class StatusCheck {

    @SerializedName("payer-resp-code")
    var payerRespCode: String? = null

    @SerializedName("payee-resp-code")
    var payeeRespCode: String? = null

    @SerializedName("original-txn-response-code")
    var originalTxnResponseCode: String? = null

    @SerializedName("original-txn-message")
    var originalTxnMessage: String? = null

    @SerializedName("original-txn-rrn")
    var originalTxnRrn: String? = null
}
