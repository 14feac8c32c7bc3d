package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

/*
* Plotline Widget Bean
 */

data class PlotlineWidgetBean constructor(
	val widgetId: Int,
	val plotlineViewId: String? = null,
	val event: WidgetClickEvent? = null,
) : BaseWidgetData(widgetId)
