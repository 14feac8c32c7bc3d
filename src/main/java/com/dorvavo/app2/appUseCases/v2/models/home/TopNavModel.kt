/*
 * Gson fills this top navigation block from the "background", "title" and "views" keys, matching
 * BottomNavModel except that views is a var.
 */
package com.dorvavo.app2.appUseCases.v2.models.home

import com.dorvavo.app2.appUseCases.v2.models.common.BackgroundModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.common.TextModel
import com.google.gson.annotations.SerializedName

/**
 * Because views is mutable, the list can be replaced after parsing without copying the whole
 * model.
 */
data class TopNavModel(
    @SerializedName("background")
    val background: BackgroundModel? = null,
    @SerializedName("title")
    val title: TextModel? = null,
    @SerializedName("views")
    var views: List<SubWidgetModel>? = null
)
