/*
 * Gson maps the home payload's snake_case keys, such as "bottom_nav" and "global_settings", onto
 * nested models, leaving each one null when its key is absent.
 */
package com.dorvavo.app2.appUseCases.v2.models.home

import com.dorvavo.app2.appUseCases.v2.models.FloatingWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.google.gson.annotations.SerializedName

/**
 * cachedData is mutable, defaults to false and has no SerializedName, so only a JSON key named
 * exactly "cachedData" would set it during parsing.
 */
data class HomeResponse(
    @SerializedName("bottom_nav")
    val bottomNav: BottomNavModel? = null,
    @SerializedName("floating_widget")
    val floatingWidget: FloatingWidgetModel? = null,
    @SerializedName("global_settings")
    val globalSettings: GlobalSettingsModel? = null,
    @SerializedName("top_nav")
    val topNav: TopNavModel? = null,
    @SerializedName("presentation")
    val presentation: List<PresentationModel>? = null,
    var cachedData: Boolean? = false
)
