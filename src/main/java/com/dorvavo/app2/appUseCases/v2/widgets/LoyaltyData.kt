/*
 * Holds the content of a loyalty widget, split into a badge header, a primary block and a
 * secondary block, each with its own text, background, call to action and click event.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

/**
 * Only widgetId is required and is passed up to BaseWidgetData; every other field defaults to
 * null, so callers set just the parts they have.
 */
data class LoyaltyData(

    val widgetId: Int,

    val badgeImage: ActionItem? = null,
    val badgeName: TextBean? = null,
    val badgeCta: ActionItem? = null,
    val headerBg: ActionItem? = null,
    val headerEvent: WidgetClickEvent? = null,

    val primaryTitle: TextBean? = null,
    val primaryTitleCta: ActionItem? = null,
    val primaryValue: TextBean? = null,
    val primaryBg: ActionItem? = null,
    val primaryEvent: WidgetClickEvent? = null,

    val secondaryTitle: TextBean? = null,
    val secondaryTitleCta: ActionItem? = null,
    val secondaryValue: TextBean? = null,
    val secondaryBg: ActionItem? = null,
    val secondaryEvent: WidgetClickEvent? = null,

    val sectionBg: ActionItem? = null

) : BaseWidgetData(widgetId)
