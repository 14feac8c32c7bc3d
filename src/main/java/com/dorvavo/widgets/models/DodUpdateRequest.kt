/*
 * Gson body pairing a required type string with a boolean value, with neither allowed null.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class DodUpdateRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: Boolean
)
