/*
 * Pairs a nullable heading with the VerticalBannerItemData list read from the JSON key "banners".
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class VerticalBannerData(
        @SerializedName("heading")
        val heading: String?,
        @SerializedName("banners")
        val bannerList: List<VerticalBannerItemData>? = null
)
