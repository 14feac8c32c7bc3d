/*
 * Carries a uuid and an OTP-screen flag, plus the hardUpdate and softUpdate flags inherited from
 * LoginUpdateData.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class LoginRequestOtpData(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("isOtpScreen")
    val isOtpScreen: Boolean
) : LoginUpdateData()
