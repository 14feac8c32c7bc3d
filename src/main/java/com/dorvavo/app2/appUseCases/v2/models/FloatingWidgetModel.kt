/*
 * Turns the floating widget section parsed from JSON into a FabBean for display. Only the first
 * view and its first element are read. That element's title, background and icon fill the bean,
 * and its click action is converted with an event built from the view's tag and ids. Any exception
 * while mapping is logged and gives null.
 */
package com.dorvavo.app2.appUseCases.v2.models

import com.dorvavo.app2.appUseCases.v2.models.common.BackgroundModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.widgets.ActionItem
import com.dorvavo.app2.appUseCases.v2.widgets.FabBean
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.annotations.SerializedName

data class FloatingWidgetModel(
    @SerializedName("section_id")
    val sectionId: Any? = null,
    @SerializedName("background")
    val background: BackgroundModel? = null,
    @SerializedName("section")
    val section: String? = null,
    @SerializedName("title")
    val title: Any? = null,
    @SerializedName("views")
    val views: List<SubWidgetModel>? = null
) {
    fun toFabBean(): FabBean? {
        try {
            // An empty element list throws here and ends in the catch below
            val fabBean = views?.firstOrNull()?.elements?.first()

            // When views is null or empty, the code still builds a FabBean with a null title and
            // ActionItems whose values are all null, so callers get a bean rather than null.
            return FabBean(
                title = fabBean?.title?.toTextBean(),
                background = ActionItem(
                    type = fabBean?.background?.base?.type?.type,
                    value = fabBean?.background?.base?.value
                ),
                cta = ActionItem(
                    type = fabBean?.icon?.type?.type,
                    value = fabBean?.icon?.url,
                    deeplink = fabBean?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventName = views?.firstOrNull()?.eventTag,
                            viewId = views?.firstOrNull()?.viewId,
                            elementId = views?.firstOrNull()?.elements?.firstOrNull()?.elementId,
                        )
                    )
                )
            )
        } catch (e: Exception) {
            logOnFirebase(e)
            return null
        }
    }
}
