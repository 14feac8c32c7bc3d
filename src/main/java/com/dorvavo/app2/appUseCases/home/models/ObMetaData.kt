/*
 * A pair of nullable type and value strings, both defaulting to null.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.google.gson.annotations.SerializedName

data class ObMetaData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null

)
