/*
 * Carries the data for one personalised widget and passes its widgetId up to BaseWidgetData, so it
 * can be used wherever that base type is expected.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

/**
 * Only widgetId is required; every other field defaults to null, so any of them may be left out.
 */
data class PersonalisedWidgetV2Bean(
    val widgetId: Int,
    val event: WidgetClickEvent? = null,
    val sectionBg: BackgroundBean? = null,
    val image: String? = null,
    val title: TextBean? = null,
    val ctaText: TextBean? = null,
    val deeplink: OnClickActionBean? = null
) : BaseWidgetData(widgetId)
