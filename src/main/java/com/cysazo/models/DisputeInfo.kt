/*
 * Holds one dispute record as Gson fills it from a JSON object, with each property bound to its
 * exact, case-sensitive JSON key through @SerializedName. Every property starts as null and stays
 * null when its key is missing from the JSON.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class DisputeInfo {

    @SerializedName("TxnType")
    var txnType: String? = null
    /**
     * Unlike adjDT, which stays raw text, this value must parse as a date in the Gson instance's
     * configured date format, or deserialization throws.
     */
    @SerializedName("AppbyDT")
    var appbyDT: Date? = null
    @SerializedName("Custrefno")
    var custrefno: String? = null
    @SerializedName("payeeVa")
    var payeeVa: String? = null
    @SerializedName("Adjflag")
    var adjflag: String? = null
    @SerializedName("Adjreasoncode")
    var adjreasoncode: String? = null
    @SerializedName("TxnID")
    var txnID: String? = null
    @SerializedName("AdjDT")
    var adjDT: String? = null
    @SerializedName("orgTxnStatus")
    var orgTxnStatus: String? = null
    @SerializedName("Remarks")
    var remarks: String? = null
    @SerializedName("disputeStatus")
    var disputeStatus: String? = null
    @SerializedName("IsPartial")
    var isPartial: String? = null
    @SerializedName("complaintRefNo")
    var complaintRefNo: String? = null
    @SerializedName("payerVa")
    var payerVa: String? = null
    @SerializedName("InitOrgId")
    var initOrgId: String? = null
    @SerializedName("Adjamount")
    var adjamount: String? = null
    @SerializedName("ReqAdjcode")
    var reqAdjcode: String? = null
    @SerializedName("Adjrefno")
    var adjrefno: String? = null

    /**
     * The output only looks like JSON: every value except appbyDT is wrapped in single quotes, so
     * a missing field prints as 'null'.
     */
    override fun toString(): String {
        return "{txnType='$txnType', appbyDT=$appbyDT, custrefno='$custrefno', payeeVa='$payeeVa', adjflag='$adjflag', adjreasoncode='$adjreasoncode', txnID='$txnID', adjDT='$adjDT', orgTxnStatus='$orgTxnStatus', remarks='$remarks', disputeStatus='$disputeStatus', isPartial='$isPartial', complaintRefNo='$complaintRefNo', payerVa='$payerVa', initOrgId='$initOrgId', adjamount='$adjamount', reqAdjcode='$reqAdjcode', adjrefno='$adjrefno'}"
    }


}
