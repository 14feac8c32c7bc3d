/*
 * Header tab entry with a nullable icon string and a nullable deeplink.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.google.gson.annotations.SerializedName

data class HeaderTabData (
    @SerializedName("icon") val icon: String?,
    @SerializedName("deeplink") val deeplink: String?
)
