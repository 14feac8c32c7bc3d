/*
 * Gson envelope for v2 replies; the success flag, response code and typed payload are all nullable
 * and default to null.
 */
package com.dorvavo.app2.appUseCases.v2.api

import com.google.gson.annotations.SerializedName

data class ApiV2Response<T>(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("response_code")
    val responseCode: Int? = null,
    @SerializedName("data")
    val data: T? = null
)
