/*
 * Gson wrapper pairing a carousel's configuration with its banner list, read from carousel_blocks;
 * both stay null when absent.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class CriticalCarouselData(
    @SerializedName("carousel_config")
    var carouselConfig: CarouselConfigData? = null,
    @SerializedName("carousel_blocks")
    var carouselList: List<CriticalCarouselBannerData>? = null
)
