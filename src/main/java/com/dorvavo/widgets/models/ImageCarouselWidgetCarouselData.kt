/*
 * Gson-mapped carousel settings: an id, a rotation speed and a banner size code.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class ImageCarouselWidgetCarouselData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("rotating_speed")
    val rotatingSpeed: Double = 2.0,
    @SerializedName("banner_size")
    val bannerSize: String = "S"
)
