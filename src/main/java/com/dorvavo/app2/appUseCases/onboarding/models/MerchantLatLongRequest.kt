/*
 * Holds latitude and longitude as doubles under full-word keys, unlike LocationData's floats under
 * lat and long.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class MerchantLatLongRequest(
        @SerializedName("latitude")
        val latitude: Double,

        @SerializedName("longitude")
        val longitude: Double
)
