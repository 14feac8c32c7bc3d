/*
 * Holds a carousel widget's data: its id for BaseWidgetData, an optional label and background, and
 * the sub-widget beans it lists.
 */
package com.dorvavo.app2.appUseCases.v2.widget.grid_view

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData

/**
 * hideTabs is nullable but defaults to false, so omitting it gives false while an explicit null
 * stays null.
 */
data class CarouselBean(
    val widgetId: Int,
    val label: TextBean?,
    val backgroundBean: BackgroundBean?,
    val list: List<BaseSubWidgetBean>,
    val hideTabs: Boolean? = false
) : BaseWidgetData(widgetId)
