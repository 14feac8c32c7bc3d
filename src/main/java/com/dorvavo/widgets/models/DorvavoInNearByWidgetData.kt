/*
 * Describes the nearby widget with a heading, text, deep link and merchant count.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * merchantsCount is read from "merchants_count" or "number", and if both appear Gson keeps the one
 * parsed last.
 */
data class DorvavoInNearByWidgetData(
    @SerializedName("heading") val heading: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName(value = "merchants_count", alternate = ["number"]) val merchantsCount: Number?
)
