/*
 * Holds the data for one horizontal scroll widget: an id passed to BaseWidgetData, an optional
 * header and background, and child items that default to an empty list.
 */
package com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData

data class HorizontalScrollWidgetData(
    val widgetId: Int,
    val header: TextBean? = null,
    val background: BackgroundBean? = null,
    val items: List<BaseSubWidgetBean> = emptyList()
) : BaseWidgetData(widgetId)
