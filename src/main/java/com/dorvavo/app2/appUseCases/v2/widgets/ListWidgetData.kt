/*
 * Holds a list widget's optional header, background and ListItemData entries, and passes its
 * integer widgetId to BaseWidgetData.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.TextBean

import java.util.ArrayList

data class ListWidgetData(
    val widgetId: Int,
    val listHeader: TextBean? = null,
    val listBackground: ActionItem? = null,
    val listItems: ArrayList<ListItemData>? = null
):BaseWidgetData(widgetId)
