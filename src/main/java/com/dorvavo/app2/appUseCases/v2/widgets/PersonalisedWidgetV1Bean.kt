/*
 * Holds the display data for a personalised sub-widget with a primary and a secondary section,
 * each having its own click event, background, texts, images and deeplink. It passes the base
 * sub-widget class a fixed type, a new default click event and the dynamic view.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetTypeModel

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields. The base type is always PERSONALISED_WIDGET_V1, whatever subWidgetTypeModel holds, and
 * dynamicView both counts in this data class's equality and goes to the base constructor.
 */
data class PersonalisedWidgetV1Bean(
    val subWidgetTypeModel: SubWidgetTypeModel?=null,
    val dynamicView: DynamicViewTypeBean? = null,
    val primarySectionEvent: WidgetClickEvent? = null,
    val primarySectionBg: BackgroundBean? = null,
    val primarySectionStartTv1: TextBean? = null,
    val primarySectionStartTv2: TextBean? = null,
    val primarySectionEndTv1Bg: String? = null,
    val primarySectionEndTv1Image: String? = null,
    val primarySectionEndTv1: TextBean? = null,
    val primarySectionEndTv2: TextBean? = null,
    val primarySectionDeeplink: OnClickActionBean? = null,
    val secondarySectionEvent: WidgetClickEvent? = null,
    val secondarySectionBg: BackgroundBean? = null,
    val secondarySectionStartIv1: String? = null,
    val secondarySectionStartTv1: TextBean? = null,
    val secondarySectionStartTv2: TextBean? = null,
    val secondarySectionEndTv1: TextBean? = null,
    val secondarySectionStartTv3: TextBean? = null,
    val secondarySectionStartTv3Image: String? = null,
    val secondarySectionDeeplink: OnClickActionBean? = null,
) : BaseSubWidgetBean(SubWidgetTypeBean.PERSONALISED_WIDGET_V1, WidgetClickEvent(), dynamicView)
