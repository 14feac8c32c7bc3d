/*
 * Gson-mapped bottom and top margins, read from the snake_case JSON keys margin_bottom and
 * margin_top.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class WidgetLayoutConfig(
    @SerializedName("margin_bottom") val marginBottom: Int,
    @SerializedName("margin_top") val marginTop: Int,
)
