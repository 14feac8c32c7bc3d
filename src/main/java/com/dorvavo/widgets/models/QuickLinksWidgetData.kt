/*
 * Pairs a heading with the JSON links array of QuickLinksData; both may be null.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class QuickLinksWidgetData(
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("links")
    val quickLinks: List<QuickLinksData>? = null
)
