/*
 * Holds one grid widget's data: its id, which is passed to BaseWidgetData as baseWidgetId, an
 * optional header and background, the column count, and sub-widget items that default to empty.
 */
package com.dorvavo.app2.appUseCases.v2.widget.grid_view

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData

data class GridWidgetBean(
    val widgetId: Int,
    val header: TextBean? = null,
    val background: BackgroundBean? = null,
    val columns: Int,
    val items: List<BaseSubWidgetBean> = listOf()
) : BaseWidgetData(
    baseWidgetId = widgetId
)
