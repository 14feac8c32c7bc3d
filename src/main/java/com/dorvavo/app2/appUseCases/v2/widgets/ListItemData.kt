/*
 * Describes one list entry: a click event, title and subtitle, plus icon, itemBg and cta
 * ActionItems, each nullable and defaulting to null.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

data class ListItemData(
    val event: WidgetClickEvent? = null,
    val title: TextBean? = null,
    val subTitle: TextBean? = null,
    val icon: ActionItem? = null,
    val itemBg: ActionItem? = null,
    val cta: ActionItem? = null
)
