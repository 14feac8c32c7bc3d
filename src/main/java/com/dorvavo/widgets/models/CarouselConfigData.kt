/*
 * Holds carousel settings read from JSON, where carouselSpeed defaults to 3000.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class CarouselConfigData(
    @SerializedName("carousel_speed")
    var carouselSpeed: Long = 3000
)
