package com.dorvavo.app2.appUseCases.v2.widgets

/**
 * widgetId becomes baseWidgetId, so widgetType is resolved from it. showDorvaVoProtect may still
 * be null.
 */
data class DorvaVoProtectData(val widgetId : Int, val showDorvaVoProtect : Boolean? = false) : BaseWidgetData(widgetId)
