/*
 * Float coordinates that Gson maps to the JSON keys lat and long, both defaulting to zero.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class LocationData(
    @SerializedName("lat")
    val latitude: Float = 0f,

    @SerializedName("long")
    val longitude: Float = 0f
)
