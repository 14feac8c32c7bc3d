/*
 * Gson model for a language option, with four non-null strings and no defaults, so every field
 * must be supplied.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String
)
