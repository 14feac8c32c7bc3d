/*
 * Generic envelope pairing an integer widget type with its typed data payload.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class BaseWidgetModel<T>(
    @SerializedName("type") var type: Int = 0,
    @SerializedName("data") var data: T? = null
)
