/*
 * Gson model pairing an FCM token with DeviceInfoData, under keys fcmToken and deviceInfo.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.dorvavo.app2.appUseCases.onboarding.models.DeviceInfoData
import com.google.gson.annotations.SerializedName

data class FcmTokenRequest(
    @SerializedName("fcmToken")
    val fcmToken: String,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfoData
)
