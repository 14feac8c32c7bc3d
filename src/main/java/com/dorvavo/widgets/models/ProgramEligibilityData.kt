/*
 * Gson fills this eligibility card model from JSON keys matching each field: headings, a banner
 * image, a button label and its deeplink.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class ProgramEligibilityData(
    @SerializedName("stripHeading")
    var stripHeading: String = "",
    @SerializedName("heading")
    var heading: String = "",
    @SerializedName("subHeading")
    var subHeading: String = "",
    @SerializedName("buttonText")
    var buttonText: String = "",
    @SerializedName("bannerImage")
    var bannerImage: String = "",
    @SerializedName("buttonActionDeeplink")
    var buttonActionDeeplink: String = "",

)
