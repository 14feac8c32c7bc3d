/*
 * Holds one carousel banner read from JSON by Gson, mapping snake_case keys onto Kotlin properties
 * that have defaults.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key redirection_url fills deepLink and scroll_interval fills scrollDuration, so these
 * property names differ from the wire keys.
 */
data class CarouselBannerData(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("created_at")
    val createdAt: Long = 0L,
    @SerializedName("updated_at")
    val updatedAt: Long = 0L,
    @SerializedName("active")
    val isActive: Boolean = true,
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("carousel_id")
    val carouselId: Int = 0,
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("banner_url")
    val bannerUrl: String = "",
    @SerializedName("redirection_url")
    val deepLink: String = "",
    @SerializedName("scroll_interval")
    val scrollDuration: Long = 0L
)
