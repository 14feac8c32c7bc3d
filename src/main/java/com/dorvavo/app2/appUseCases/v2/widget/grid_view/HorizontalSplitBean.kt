/*
 * Holds the data for a split widget with a merchant-name side and a reward side, each with its own
 * text, click event and on-click action, plus a shared background.
 */
package com.dorvavo.app2.appUseCases.v2.widget.grid_view

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData

/**
 * Only dynamicView has a default, so callers must pass every other field, even as null; widgetId
 * is stored here and also passed to BaseWidgetData.
 */
data class HorizontalSplitBean(
    val widgetId : Int,
    val dynamicView: DynamicViewTypeBean? = null,

    val merchantName: TextBean?,
    val merchantNameEvent: WidgetClickEvent?,
    val merchantNameDeeplink : OnClickActionBean?,

    val rewardTitle: TextBean?,
    val rewardIcon: String?,
    val rewardBackground : BackgroundBean?,
    val rewardHubDeeplink : OnClickActionBean?,
    val rewardHubEvent: WidgetClickEvent?,

    val background : BackgroundBean?

) : BaseWidgetData(widgetId)
