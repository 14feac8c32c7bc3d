package com.dorvavo.app2.helperPackages.readotp.models

/**
 * Outcome of one OTP auto-read: the code on success, the reason otherwise.
 */
data class OtpResult(
    val isSuccess: Boolean,
    val otp: String = "",
    val errorMsg: String? = null
)
