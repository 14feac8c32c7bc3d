/*
 * Request body that sends a referral merchant's mobile number as JSON.
 */
package com.dorvavo.app2.appUseCases.common.models

import com.google.gson.annotations.SerializedName

data class UpdateReferralRequest(

    @SerializedName("referralMerchantMobile") val referralMerchantMobile: String

)
