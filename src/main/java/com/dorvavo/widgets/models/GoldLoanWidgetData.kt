/*
 * Wraps the gold loan widget: an eligibility flag, a header text and the nested banner data.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * eligible stays false unless it is set.
 */
data class GoldLoanWidgetData(
    @SerializedName("eligible")
    var eligible: Boolean = false,
    @SerializedName("headerText")
    val headerText : String?,
    @SerializedName("bannerData")
    val bannerData : GoldLoanBannerData
)
