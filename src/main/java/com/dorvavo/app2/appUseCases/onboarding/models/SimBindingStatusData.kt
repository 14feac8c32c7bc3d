/*
 * Gson model that holds only the verified flag from a JSON response.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class SimBindingStatusData(
    @SerializedName("verified")
    val isVerified : Boolean
){}
