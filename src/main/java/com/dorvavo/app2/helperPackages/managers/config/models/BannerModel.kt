/*
 * Holds four banner strings that Gson reads from JSON keys differing from the property names; an
 * absent key yields null.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

data class BannerModel(
    @SerializedName("indian_team_runs") val teamIndiaBanner: String?,
    @SerializedName("order_qr") val orderQrBanner: String?,
    @SerializedName("bank_screen_2") val accountDetailBanner: String?,
    @SerializedName("merchant_info_screen") val merchantDetailsBanner: String?
)
