/*
 * Wraps one EasyLoansApiData payload with success and message strings, all parsed by Gson.
 */
package com.dorvavo.app2.appUseCases.common.models

import com.google.gson.annotations.SerializedName

data class EasyLoansApiResponse(
    @SerializedName("success") val success: String,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: EasyLoansApiData
)
