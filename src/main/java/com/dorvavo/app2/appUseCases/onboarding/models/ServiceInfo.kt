/*
 * Gson model for a service card, holding an image URL, a title and a list of description lines
 * read from snake_case JSON keys.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

data class ServiceInfo(
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: List<String>
)
