/*
 * Holds a cross-sell feature sub-widget's content as immutable data: optional texts, image, asset
 * color, two backgrounds and a button action. Only the click event and sub-widget type are
 * required.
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
 * Only event and widgetId are non-null. Along with dynamicView, they are also passed to the
 * BaseSubWidgetBean constructor as subWidgetType, baseEvent and dynamicView.
 */
data class CrossSellFeatureWidgetBean(
    val dynamicView: DynamicViewTypeBean?,
    val event : WidgetClickEvent,
    val widgetId : SubWidgetTypeBean,
    val bodyText: TextBean?,
    val title: TextBean?,
    val label: TextBean?,
    val assetImage: AssetBean?,
    val assetColor: String?,
    val background: BackgroundBean?,
    val cardBackground: BackgroundBean?,
    val buttonText: TextBean?,
    val buttonDeeplinkUrl: OnClickActionBean?
) : BaseSubWidgetBean(subWidgetType = widgetId, baseEvent = event, dynamicView = dynamicView)
