/*
 * Bundles uuid, otp and txnId with device info and an FCM token; the last two are filled in by
 * default when omitted.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.google.gson.annotations.SerializedName

/**
 * fcmtoken falls back to an empty string when SharedPrefUtils returns null.
 */
data class OtpLoginRequest(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("otp")
    val otp: String,

    @SerializedName("txnId")
    val txnId: String,

    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfoData = DeviceInfoData(),

    @SerializedName("fcmtoken")
    val fcmtoken: String = SharedPrefUtils.getFirebaseToken() ?: ""

)
