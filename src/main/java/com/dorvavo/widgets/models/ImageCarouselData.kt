/*
 * Gson-mapped carousel payload pairing a banner list and count with carousel display settings.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class ImageCarouselData(
    @SerializedName("banners")
    var bannerList: List<CarouselBannerData>? = null,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("carousel")
    var carousel: ImageCarouselWidgetCarouselData? = null
){
}
