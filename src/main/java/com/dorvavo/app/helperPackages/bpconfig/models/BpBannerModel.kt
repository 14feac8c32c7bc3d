/*
 * Banner strings from the onboard_banner section, each keyed by a screen name in the payload and
 * empty when its key is missing.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName

class BpBannerModel {
    @SerializedName("bank_screen_2")
    val accountDetailBanner: String? = ""
    @SerializedName("indian_team_runs")
    val teamIndiaBanner: String? = ""
    @SerializedName("order_qr")
    val orderQrBanner: String? = ""
    @SerializedName("merchant_info_screen")
    val merchantDetailsBanner: String? = ""
}
