/*
 * Gson model for the daily on-demand settlement widget: an enable flag, a type, an HTML title, a
 * right logo URL, two button labels and two DailyOnDemandState texts.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * widgetState has no SerializedName, so Gson maps it by its field name; when that key is absent it
 * keeps 1.
 */
data class DailyOnDemandSettlementData(
    @SerializedName("enable")
    var enable: Boolean = false,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("title_text")
    var titleHtmlText: String? = null,

    @SerializedName("right_logo")
    var rightIconUrl: String? = null,

    @SerializedName("primary_btn_text")
    var primaryBtnText: String? = null,

    @SerializedName("secondary_btn_text")
    var secondaryBtnText: String? = null,

    @SerializedName("dod_primary_state")
    var dodPrimaryState: DailyOnDemandState? = null,

    @SerializedName("dod_secondary_state")
    var dodSecondaryState: DailyOnDemandState? = null,

    var widgetState: Int = 1
)
