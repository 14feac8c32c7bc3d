/*
 * Carries the gold loan banner content that Gson reads from JSON: heading, subheading, button and
 * footer texts, footer icon and colour, images and a deep link, each a nullable string.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * backgroundImage is filled from the JSON key background.
 */
data class GoldLoanBannerData(
    @SerializedName("heading")
    val heading : String?,
    @SerializedName("subHeading")
    val subHeading : String?,
    @SerializedName("buttonText")
    val buttonText : String?,
    @SerializedName("footerText")
    val footerText : String?,
    @SerializedName("bannerImage")
    var bannerImage : String? = null,
    @SerializedName("deepLink")
    var deepLink : String? = null,
    @SerializedName("footerIcon")
    var footerIcon : String? = null,
    @SerializedName("footerColor")
    var footerColor : String? = null,
    @SerializedName("background")
    var backgroundImage : String? = null
)
