/*
 * Gson-parsed loan response: an optional list of loans, optional deeplinks, a success flag and a
 * message, with loans possibly null.
 */
package com.dorvavo.app2.appUseCases.common.models

import com.google.gson.annotations.SerializedName

data class LoanApiData(

    @SerializedName("loans")
    val loans: List<LoanDetail>?,

    @SerializedName("payEdiDeeplink")
    val payEdiDeeplink: String? = null,

    @SerializedName("loadDetailDeeplink")
    val loanDetailDeeplink: String? = null,

    @SerializedName("success")
    val isSuccess: Boolean,

    @SerializedName("message")
    val message: String?
)
