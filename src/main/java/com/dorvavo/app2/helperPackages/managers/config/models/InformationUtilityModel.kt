/*
 * Pairs an icon URL with a title text, both nullable, from JSON keys.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

data class InformationUtilityModel(
    @SerializedName("icon_url") val icon: String?,
    @SerializedName("title") val text: String?,
)
