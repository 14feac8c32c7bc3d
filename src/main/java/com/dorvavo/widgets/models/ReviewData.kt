/*
 * Gson model for one testimony card: review text, reviewer name, a deeplink and two image URLs.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names: "text" fills review, "subtext" fills reviewerName, and the
 * bottom and top image keys fill imageUrl and topImageUrl.
 */
data class ReviewData(
        @SerializedName("text")
        val review: String? = null,
        @SerializedName("subtext")
        val reviewerName: String? = null,
        @SerializedName("deeplink")
        val deeplink: String? = null,
        @SerializedName("bottom_img_url")
        val imageUrl: String? = null,
        @SerializedName("top_img_url")
        val topImageUrl: String? = null
)
