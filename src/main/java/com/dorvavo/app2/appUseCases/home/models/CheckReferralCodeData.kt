/*
 * Carries one encoded referral code under the JSON key encoded_referral_code.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.google.gson.annotations.SerializedName

data class  CheckReferralCodeData(
    @SerializedName("encoded_referral_code")
    val encodedReferralCode: String,


)
