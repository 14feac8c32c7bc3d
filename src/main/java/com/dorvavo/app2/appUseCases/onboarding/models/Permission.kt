/*
 * Gson model of a permission: its name, description and icon, each a String under a JSON key of
 * the same name.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class Permission(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: String
)
