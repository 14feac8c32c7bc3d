/*
 * Referral pop-up content; every field is nullable with a default, so any may be omitted.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.google.gson.annotations.SerializedName

/**
 * Title and subtitle default to congratulation and cashback text; metadata lists ObMetaData pairs.
 */
data class ReferPopUpData(
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("bannerImage") val bannerImage: String? = null,
    @SerializedName("title") val title: String? = "Congratulations!",
    @SerializedName("subtitle") val subTitle: String? = "You have earned cashback of",
    @SerializedName("metaData") val metadata: List<ObMetaData>? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("notificationId") val notificationId: Long? = null
)
