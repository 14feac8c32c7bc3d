/*
 * Pairs a heading with an ad unit id, both nullable strings that Gson maps from JSON.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class HomeAdsData(
    @SerializedName("heading")
    val heading : String?,
    @SerializedName("ad_unit_id")
    val ad_unit_id : String?
)
