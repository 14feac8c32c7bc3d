/*
 * Gson maps a heading and an optional list of banner items here.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class BannerListWidgetData(
    @SerializedName("heading")
    val headingTitle: String?,
    @SerializedName("banners")
    val banners: List<BannerWidgetData>? = null
)
