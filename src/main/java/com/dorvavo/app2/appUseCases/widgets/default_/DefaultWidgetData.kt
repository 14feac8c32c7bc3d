/*
 * Default widget data: an id that is also passed to BaseWidgetData, a click event and an optional
 * deep link.
 */
package com.dorvavo.app2.appUseCases.widgets.default_

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData

data class DefaultWidgetData(
    val widgetId: Int,
    val event: WidgetClickEvent,
    val deepLink: OnClickActionBean?
) : BaseWidgetData(widgetId)
