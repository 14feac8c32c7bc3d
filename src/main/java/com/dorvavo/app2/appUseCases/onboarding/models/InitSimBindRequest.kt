/*
 * Request body that pairs device details with a location for SIM binding.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class InitSimBindRequest(
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfoData,
    @SerializedName("location")
    val location : LocationData
)
