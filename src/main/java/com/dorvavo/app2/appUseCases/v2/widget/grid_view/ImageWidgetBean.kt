/*
 * Holds the data for an image widget: the image asset, a section background and a click event, all
 * nullable, with widgetId also passed to BaseWidgetData.
 */
package com.dorvavo.app2.appUseCases.v2.widget.grid_view

import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData

data class ImageWidgetBean(
    val widgetId: Int,
    val event: WidgetClickEvent?,
    val sectionBg : BackgroundBean?,
    val image : AssetBean?

) : BaseWidgetData(widgetId)
