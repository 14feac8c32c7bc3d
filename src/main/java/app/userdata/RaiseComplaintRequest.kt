/*
 * Describes a complaint about an earlier transaction as a Gson record with snake_case keys.
 */
package app.userdata

import com.google.gson.annotations.SerializedName

/**
 * Only complaintRefNo and originalTransactionId are non-null, and no parameter has a default, so
 * callers must pass all eight values.
 */
data class RaiseComplaintRequest(
    @SerializedName("complaint_ref_no")
    val complaintRefNo: String,
    @SerializedName("original_transaction_id")
    val originalTransactionId: String,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("bank_rrn")
    val bankRrn: String?,
    @SerializedName("upi_trans_log_id")
    val upiTransLogId: String?,
    @SerializedName("act_code")
    val actCode: String?,
    @SerializedName("response")
    val response:  String?,
    @SerializedName("reason_code")
    val reasonCode: String?
)
