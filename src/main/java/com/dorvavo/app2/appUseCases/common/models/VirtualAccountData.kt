/*
 * Bank details of a virtual account, read by Gson; all three fields are nullable and default to
 * null, so callers check each one.
 */
package com.dorvavo.app2.appUseCases.common.models

import com.google.gson.annotations.SerializedName

data class VirtualAccountData(
    @SerializedName("account_number")
    val accountNumber: String? = null,

    @SerializedName("ifsc")
    val ifsc: String? = null,

    @SerializedName("beneficiary_name")
    val beneficiaryName: String? = null,
)
