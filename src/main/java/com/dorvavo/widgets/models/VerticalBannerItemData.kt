/*
 * Describes one banner in a vertical list: heading, subtext, deeplink, image URLs and an optional
 * type string.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * The full-image URL is read from the mixed-case key "full_Img_url", so the JSON must use that
 * exact spelling.
 */
data class VerticalBannerItemData(
        @SerializedName("heading")
        val heading: String?,
        @SerializedName("subtext")
        val subHeading: String?,
        @SerializedName("deeplink")
        val deeplink: String?,
        @SerializedName("img_url")
        val imageUrl: String?,
        @SerializedName("full_Img_url")
        var fullImgUrl: String? = null,
        @SerializedName("type")
        var bannerType: String? = null
)
