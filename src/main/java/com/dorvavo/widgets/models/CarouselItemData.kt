/*
 * Describes one carousel card read by Gson, with texts, two deeplinks, an ordering value, and an
 * icon chosen from its type.
 */
package com.dorvavo.widgets.models

import com.dorvavo.widgets.R
import com.google.gson.annotations.SerializedName

/**
 * bottomIconUrl holds a drawable resource id, not a URL; earn12Deeplink and withdrawDeeplink fill
 * the primary and secondary deeplinks, and type has no SerializedName, so Gson reads the key type.
 */
data class CarouselItemData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("heading")
    var heading: String? = null,
    @SerializedName("sub_heading")
    var subHeading : String? = null,
    @SerializedName("primary_btn")
    var primaryBtnText : String? = null,
    @SerializedName("secondary_btn")
    var secondaryBtnText : String? = null,
    @SerializedName("bottom_icon_url")
    val bottomIconUrl : Int = R.drawable.ic_information,
    @SerializedName("bottom_text")
    var bottomText : String? = null,
    @SerializedName("earn12Deeplink")
    var primaryDeeplink : String? = null,
    @SerializedName("withdrawDeeplink")
    var secondaryDeeplink : String? = null,
    var type : String? = null,
    @SerializedName("heading2")
    var heading2 : String? = null,
    @SerializedName("sub_heading2")
    var subHeading2 : String? = null,
    @SerializedName("op")
    var orderPriority : Int = 0

){
    /**
     * "loan" and "banking" get their own drawables, while null or any other value, such as "card",
     * falls back to ic_payment.
     */
    fun getRightIconRes(): Int {
        return when (type) {
            "loan" -> R.drawable.ic_loan
            "banking" -> R.drawable.ic_banking
            else -> R.drawable.ic_payment // fallback icon
        }
    }
}
