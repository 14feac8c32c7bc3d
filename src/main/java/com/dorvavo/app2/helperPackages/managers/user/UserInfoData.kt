/*
 * Carries a merchant profile read from JSON through Gson, where each property's @SerializedName
 * sets the key it is read from, so Kotlin names can differ from the JSON keys.
 */
package com.dorvavo.app2.helperPackages.managers.user

import com.google.gson.annotations.SerializedName

/**
 * The JSON key mid fills merchantId as a String, while the JSON key merchantId fills the Long
 * merchantIdNumeric, so the two ids are easy to mix up. Gson does not check Kotlin nullability, so
 * a missing ifscLogo or mobile key can still leave these non-null properties null.
 */
data class UserInfoData(
    @SerializedName("bankDetailExist")
    val isBankDetailExist: Boolean,
    @SerializedName("businessName")
    val businessName: String?,
    @SerializedName("merchantName")
    val merchantName: String?,
    @SerializedName("beneficiaryName")
    val beneficiaryName: String?,
    @SerializedName("hardUpdate")
    val isHardUpdate: Boolean,
    @SerializedName("localization")
    val localization: String?,
    @SerializedName("accountNumber")
    val accountNumber: String?,
    @SerializedName("ifsc")
    val ifsc: String?,
    @SerializedName("ifscLogo")
    val ifscLogo: String,
    @SerializedName("mid")
    val merchantId: String,
    @SerializedName("mobile")
    val mobileNumber: String,
    @SerializedName("softUpdate")
    val isSoftUpdate: Boolean,
    @SerializedName("businessCategory")
    val businessCategory: String?,
    @SerializedName("subCategory")
    val businessSubCategory: String?,
    @SerializedName("kycType")
    val kycType: String?,
    @SerializedName("merchantId")
    val merchantIdNumeric: Long,
    @SerializedName("onboardingDate")
    val onboardingDate: String?,
    @SerializedName("status")
    val status: String?
)
