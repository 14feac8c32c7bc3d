/*
 * Two nullable check switches parsed from JSON; an absent key leaves false, an explicit null gives
 * null.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

data class FridaDetectionConfiguration(
    @SerializedName("checkFridaCaseFirst")
    val checkFridaCaseFirst: Boolean? = false,
    @SerializedName("checkFridaCaseSecond")
    val checkFridaCaseSecond: Boolean? = false,
)
