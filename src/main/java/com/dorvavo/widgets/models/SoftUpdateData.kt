/*
 * Holds an optional title and subtitle; each defaults to null.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class SoftUpdateData(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subTitle")
        val subTitle: String? = null
)
