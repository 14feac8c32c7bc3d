package com.cysazo.models

/** The original transaction of a raised complaint, with the complaint's reference number. */
data class Details(
    var originalTxnPayerAccount: String? = null,
    var originalTxnPayerva: String? = null,
    var originalTxnRrn: String? = null,
    var originalTxnPayerIfsc: String? = null,
    var originalTxnDate: String? = null,
    var originalTxnPayerName: String? = null,
    var originalTxnPayeeName: String? = null,
    var originalTxnAmount: String? = null,
    var complaintRefNo: String? = null,
    var originalTxnPayeeva: String? = null,
    var originalTxnPayeeMcc: String? = null,
    var originalTxnMessage: String? = null,
    var originalTxnTxnid: String? = null
)
