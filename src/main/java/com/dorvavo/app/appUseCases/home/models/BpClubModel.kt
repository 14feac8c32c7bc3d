/*
 * Gson-mapped club details with a logo URL, a deep link and an eligibility flag, serializable so
 * it can be passed whole.
 */
package com.dorvavo.app.appUseCases.home.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BpClubModel(
    @SerializedName("logo_url")
    val logoUrl: String?,
    @SerializedName("deeplink")
    val deepLink: String?,
    @SerializedName("eligible")
    val isEligible: Boolean
): Serializable
