/*
 * Holds a sub-widget read by Gson, mapping snake_case JSON keys onto properties; most fields are
 * nullable.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.google.gson.annotations.SerializedName

data class SubWidgetModel(
    @SerializedName("event_tag")
    val eventTag: String? = null,
    @SerializedName("event_tag_viewed")
    val eventTagViewed: String? = null,
    @SerializedName("view_id")
    val viewId: String,
    @SerializedName("subtype")
    val subtype: SubWidgetTypeModel? = null,
    val hide: Boolean? = null,
    @SerializedName(value = "element", alternate = ["elements"])
    val elements: List<ElementModel>? = null,
    val dynamic: Boolean? = null,
    val success: Boolean? = null,
    @SerializedName("default_view")
    val defaultView: DynamicViewModel?,
)
