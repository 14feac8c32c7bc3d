/*
 * Holds the title, image and click action of one sub-widget, all optional, and passes its
 * sub-widget type, click event and dynamic view to BaseSubWidgetBean through the constructor.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

/**
 * The widget type, click event and dynamic view are required here and kept in both this class and
 * the base class; the other fields default to null.
 */
data class ImageTextVerticalRoundWidgetData(
    val dynamicView: DynamicViewTypeBean?,
    val widgetId: SubWidgetTypeBean,
    val event: WidgetClickEvent,
    val title: TextBean? = null,
    val image: AssetBean? = null,
    val deeplink: OnClickActionBean? = null
):BaseSubWidgetBean(
    subWidgetType = widgetId,
    baseEvent = event,
    dynamicView = dynamicView,
)
