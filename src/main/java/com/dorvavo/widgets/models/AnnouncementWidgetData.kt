/*
 * Holds one announcement row that Gson maps from snake_case JSON keys, such as "subtext" into
 * subHeading and "right_text" into rightSubHeading.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any key absent from the JSON.
 */
data class AnnouncementWidgetData(
    @SerializedName("left_img_url") val leftImgUrl: String?,
    @SerializedName("right_img_url") val rightImgUrl: String?,
    @SerializedName("heading") val heading: String?,
    @SerializedName("subtext") val subHeading: String?,
    @SerializedName("right_text") val rightSubHeading: String?,
    @SerializedName("deeplink") val deeplink: String?
)
