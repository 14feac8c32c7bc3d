/*
 * Holds the same ten fields as the companion cross-sell bean but is declared as a separate data
 * class, so the two are distinct types even when their contents match.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

/**
 * The generated equals, hashCode and copy cover only these ten constructor properties; the base
 * receives widgetId, event and dynamicView, in that order.
 */
data class CrossSellFantasticFourWidgetBean(
    val dynamicView: DynamicViewTypeBean?,
    val event: WidgetClickEvent,
    val widgetId: SubWidgetTypeBean,
    val bodyText: TextBean?,
    val title: TextBean?,
    val iconUrl: AssetBean?,
    val assetImage: AssetBean?,
    val background: BackgroundBean?,
    val buttonText: TextBean?,
    val buttonDeeplinkUrl: OnClickActionBean?
) : BaseSubWidgetBean(
    widgetId, event,
    dynamicView
)
