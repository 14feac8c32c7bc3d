/*
 * Holds an ad widget's data: its id, passed up to BaseWidgetData, a click event, an icon string
 * and optional background, caption, call-to-action and section background.
 */
package com.dorvavo.app2.appUseCases.v2.widget.grid_view

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.CtaBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData

/**
 * Only event is a var, so it can be reassigned after construction.
 */
data class AdBean(
    val widgetId: Int,
    var event: WidgetClickEvent,
    val icon: String,
    val background: BackgroundBean?,
    val caption: TextBean?,
    val cta: CtaBean?,
    val sectionBackground: BackgroundBean?
) : BaseWidgetData(widgetId)
