/*
 * Gson fills this class from a JSON object with "background", "title" and "views" keys, and any
 * absent key leaves its property null.
 */
package com.dorvavo.app2.appUseCases.v2.models.home

import com.dorvavo.app2.appUseCases.v2.models.common.BackgroundModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.common.TextModel
import com.google.gson.annotations.SerializedName

/**
 * A null views means the key was missing, which is not the same as an empty list.
 */
data class BottomNavModel(
    @SerializedName("background")
    val background: BackgroundModel? = null,
    @SerializedName("title")
    val title: TextModel? = null,
    @SerializedName("views")
    val views: List<SubWidgetModel>? = null
)
