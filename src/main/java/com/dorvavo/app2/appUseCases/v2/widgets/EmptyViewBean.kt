/*
 * Carries only a numeric widget id, forwarded as BaseWidgetData's baseWidgetId.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

data class EmptyViewBean(
    val widgetId: Int
) : BaseWidgetData(baseWidgetId = widgetId)
