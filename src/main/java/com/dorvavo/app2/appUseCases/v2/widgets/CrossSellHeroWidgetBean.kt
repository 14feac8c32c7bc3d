/*
 * Holds a cross-sell hero widget's content as immutable data: optional texts, image, card and
 * outer backgrounds, and a button action. A click event and a WidgetType are required.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

/**
 * This class extends BaseWidgetData rather than BaseSubWidgetBean, so only widgetId.type reaches
 * the base, as baseWidgetId. Event and dynamicView are not passed on.
 */
data class CrossSellHeroWidgetBean(
    val dynamicView: DynamicViewTypeBean?,
    val event : WidgetClickEvent,
    val widgetId : WidgetType,
    val bodyText: TextBean?,
    val title: TextBean?,
    val caption: TextBean?,
    val assetImage: AssetBean?,
    val backgroundCard: BackgroundBean?,
    val background: BackgroundBean?,
    val buttonText: TextBean?,
    val buttonDeeplinkUrl: OnClickActionBean?,
) : BaseWidgetData(baseWidgetId = widgetId.type)
