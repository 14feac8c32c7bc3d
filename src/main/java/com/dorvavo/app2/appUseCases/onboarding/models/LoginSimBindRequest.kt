/*
 * Gson body holding a transaction id and an FCM token; deviceInfo defaults to a new DeviceInfoData
 * for each instance.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class LoginSimBindRequest(
    @SerializedName("txnID")
    val txnId: String,

    @SerializedName("fcmtoken")
    val fcmToken: String,

    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfoData = DeviceInfoData()
)
