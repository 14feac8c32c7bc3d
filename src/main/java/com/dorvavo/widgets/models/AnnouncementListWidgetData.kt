/*
 * Gson maps the JSON keys "heading" and "announcements" onto this headed list of announcement
 * items.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class AnnouncementListWidgetData(
    @SerializedName("heading")
    val headingTitle: String?,
    @SerializedName("announcements")
    val announcements: List<AnnouncementWidgetData>? = null
)
