/*
 * Holds one sign-in option, such as a carrier SIM entry, as a Gson model whose JSON keys differ
 * from the Kotlin property names.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import android.graphics.Bitmap

import com.google.gson.annotations.SerializedName

/**
 * Only title and optionType lack defaults; active is text defaulting to "1", not a boolean.
 */
data class AuthOptionData(
    @SerializedName("sim_id") val simId : String = "",
    @SerializedName("carrier_name") val title : String,
    @SerializedName("slot") val slotIndex : Int = 0,
    @SerializedName("phone") val number : String = "",
    @SerializedName("opt_type") val optionType : String,
    @SerializedName("is_active") val active : String = "1",
    @SerializedName("icon_res") val icon : Int = 0,
    @SerializedName("icon_bitmap") val bitmap : Bitmap? = null,
)
