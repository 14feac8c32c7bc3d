/*
 * Amounts for one loan, read by Gson from snake_case JSON keys.
 */
package com.dorvavo.app2.appUseCases.common.models

import com.google.gson.annotations.SerializedName

data class LoanDetail(
    @SerializedName("loan_amount")
    val loanAmount: Number,

    @SerializedName("edi_amount")
    val ediAmount: Number,

    @SerializedName("due_amount")
    val dueAmount: Number,

    @SerializedName("pending_amount")
    val pendingAmount: Number,

    @SerializedName("paid_principle")
    val paidPrincipal: Number,

    @SerializedName("status")
    val status: String?
)
