/*
 * One quick link from JSON; img_url, heading and badge_img_url fill differently named properties,
 * and each may be null.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class QuickLinksData(
    @SerializedName("img_url")
    val itemImgUrl: String? = null,
    @SerializedName("heading")
    val itemHeading: String? = null,
    @SerializedName("badge_img_url")
    val badgeUrl: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null
)
