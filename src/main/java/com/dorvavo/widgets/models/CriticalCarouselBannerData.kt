/*
 * Gson model for one carousel banner: heading, subheading, call-to-action label, deeplink and
 * image URL, each null when its JSON key is absent.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; a missing priority stays 0.
 */
data class CriticalCarouselBannerData(
    @SerializedName("heading")
    var heading: String? = null,
    @SerializedName("sub_heading")
    var subHeading: String? = null,
    @SerializedName("cta")
    var cta: String? = null,
    @SerializedName("deeplink")
    var deeplink: String? = null,
    @SerializedName("banner_image")
    var bannerImage: String? = null,
    @SerializedName("priority")
    var priority: Long = 0L
)
