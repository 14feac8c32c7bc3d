/*
 * A banner holding only a nullable deeplink under the key deeplink.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.google.gson.annotations.SerializedName

data class ShowBannerData (
    @SerializedName("deeplink") val deeplink: String?
)
