/*
 * Gson model of a SIM-binding status that is handed to AuthView.onSimBindSuccess; the verified
 * flag is required, while uuid and mobile may be null.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class SimbindingStatus(
    @SerializedName("verified")
    val isVerified : Boolean,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null
)
