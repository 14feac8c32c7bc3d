/*
 * Describes one banner with its texts, button title, image and deep link, plus a mutable full
 * image URL and banner type.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so fullImgUrl is filled only from the exact key
 * "full_Img_url".
 */
data class BannerWidgetData(
    @SerializedName("heading") val heading: String?,
    @SerializedName("subtext") val subHeading: String?,
    @SerializedName("btn_text") val btnTitle: String?,
    @SerializedName("img_url") val imageUrl: String?,
    @SerializedName("deeplink") val deepLink: String?,

    @SerializedName("full_Img_url") var fullImgUrl: String? = null,
    @SerializedName("type") var bannerType: String? = null,
)
