package com.dorvavo.app2.appUseCases.v2.widgets

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetTypeModel

/*
* Personalised Widget V3 Bean
 */

data class PersonalisedWidgetV3Bean(
	val subWidgetTypeModel: SubWidgetTypeModel? = null,
	val dynamicView: DynamicViewTypeBean? = null,
	val primarySectionEvent: WidgetClickEvent? = null,
	val primarySectionBg: BackgroundBean? = null,
	val primarySectionStartTv1: TextBean? = null,
	val primarySectionStartTv2: TextBean? = null,
	val primarySectionEndTv1: TextBean? = null,
	val primarySectionStartTv3Image: String? = null,
	val primarySectionStartTv3: TextBean? = null,
	val primarySectionDeeplink: OnClickActionBean? = null,
	val secondarySectionEvent: WidgetClickEvent? = null,
	val secondarySectionBg: BackgroundBean? = null,
	val secondarySectionStartIv1: String? = null,
	val secondarySectionStartTv1: TextBean? = null,
	val secondarySectionStartTv2: TextBean? = null,
	val secondarySectionEndIv1: String? = null,
	val secondarySectionDeeplink: OnClickActionBean? = null
) : BaseSubWidgetBean(
	subWidgetType = SubWidgetTypeBean.PERSONALISED_WIDGET_V3,
	baseEvent = WidgetClickEvent(),
	dynamicView = dynamicView
)
