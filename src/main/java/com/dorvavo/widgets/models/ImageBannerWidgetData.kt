/*
 * Gson-mapped banner holding an image URL and deep link, both nullable.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class ImageBannerWidgetData(
    @SerializedName("img_url")
    val imageUrl: String?,
    @SerializedName("deeplink")
    val deepLink: String?
)
