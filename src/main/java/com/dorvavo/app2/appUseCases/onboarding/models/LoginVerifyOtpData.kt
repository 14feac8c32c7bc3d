/*
 * Gson model for the result of OTP verification: a token, an existing-user flag and update flags,
 * plus an optional deep link, mid, fullVpa and app type code.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

/**
 * appTypeCode is read from either the isApp key or the is_app key.
 */
data class LoginVerifyOtpData(
        @SerializedName("deepLink")
        val deeplink: String?,

        @SerializedName("hardUpdate")
        val hardUpdate: Boolean,

        @SerializedName("softUpdate")
        val softUpdate: Boolean,

        @SerializedName("token")
        val token: String,

        @SerializedName("existingUser")
        val isExistingUser: Boolean,

        @SerializedName("mid")
        val mid: String?,

        @SerializedName("fullVpa")
        val fullVpa: String?,

        @SerializedName(value = "isApp", alternate = ["is_app"])
        val appTypeCode: String?
)
