/*
 * Carries one cross-sell sub-widget's content as an immutable value: optional texts, images,
 * background and button action, plus a click event and sub-widget type that are always required.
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
 * Only event and widgetId are non-null; the base constructor receives widgetId, event and
 * dynamicView in that order, and the other fields stay on this class.
 */
data class CrossSellCompanionWidgetBean(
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
