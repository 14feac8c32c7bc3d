/*
 * Footer widget data: the id passed to BaseWidgetData, separate click and view analytics events,
 * the banner image URL, and an optional deep link to follow on click.
 */
package com.dorvavo.app2.appUseCases.widgets.footer

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData

data class FooterWidgetData(
    val widgetId: Int,
    val clickEvent: WidgetClickEvent,
    val viewEvent: WidgetClickEvent,
    val bannerImage: String,
    val deepLink: OnClickActionBean?
) : BaseWidgetData(widgetId)
