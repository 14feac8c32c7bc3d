/*
 * Turns one sub-widget model into at most one two-panel personalised bean: the first element fills
 * the primary section and the second fills the secondary section. Each section gets a click event
 * built from the sub-widget's event tag and view id plus that element's id. An equal event is also
 * wrapped into that section's click action.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.PersonalisedWidgetV3Bean

class PersonalisedWidgetV3Mapper {
    /**
     * ignoreWidgetSuccess is only passed through to the default-view conversion. The returned list
     * holds one bean or is empty.
     */
    fun transform(data: SubWidgetModel, ignoreWidgetSuccess: Boolean): List<BaseSubWidgetBean> {

        val list = mutableListOf<BaseSubWidgetBean>()
        // Only an explicit false shows the widget; a null or true hide value yields an empty list.
        if(data.hide == false) {
            // When elements is non-null it must hold at least two entries, because get(1) indexes
            // directly. When elements is null, both sections get null fields but the bean is still
            // added.
            val leftElement = data.elements?.get(0)
            val rightElement = data.elements?.get(1)
            list.add(
                PersonalisedWidgetV3Bean(
                    subWidgetTypeModel = data.subtype,
                    dynamicView = data.defaultView?.toDefaultViewBean(
                        dynamic = data.dynamic,
                        success = data.success,
                        ignoreWidgetSuccess = ignoreWidgetSuccess),
                    primarySectionEvent = WidgetClickEvent(
                        eventName = data.eventTag,
                        viewId = data.viewId,
                        elementId = leftElement?.elementId
                    ),
                    primarySectionBg = leftElement?.background?.toBackgroundBean(),
                    primarySectionStartTv1 = leftElement?.title?.toTextBean(),
                    primarySectionStartTv2 = leftElement?.subtitle?.toTextBean(),
                    primarySectionEndTv1 = leftElement?.secondaryTitle?.toTextBean(),
                    primarySectionStartTv3Image = leftElement?.cta?.icon,
                    primarySectionStartTv3 = leftElement?.label?.toTextBean(),
                    primarySectionDeeplink = leftElement?.cta?.onClickAction?.toOnClickActionBean(WidgetClickEvent(
                        eventName = data.eventTag,
                        viewId = data.viewId,
                        elementId = leftElement?.elementId)
                    ),
                    secondarySectionEvent = WidgetClickEvent(
                        eventName = data.eventTag,
                        viewId = data.viewId,
                        elementId = rightElement?.elementId
                    ),
                    secondarySectionBg = rightElement?.background?.toBackgroundBean(),
                    secondarySectionStartIv1 = rightElement?.icon?.url,
                    secondarySectionStartTv1 = rightElement?.title?.toTextBean(),
                    secondarySectionStartTv2 = rightElement?.subtitle?.toTextBean(),
                    secondarySectionEndIv1 = rightElement?.cta?.icon,
                    secondarySectionDeeplink = rightElement?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventName = data.eventTag,
                            viewId = data.viewId,
                            elementId = rightElement?.elementId))
                )
            )
        }
        return list

    }
}
