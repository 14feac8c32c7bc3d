/*
 * Builds the two-section personalised widget item from one sub-widget. The first element fills the
 * primary section and the second element fills the secondary section. Each section and each
 * deeplink gets a click event carrying the sub-widget's event tag and view id plus that element's
 * id. The result is a list holding that single bean, or an empty list when the sub-widget is not
 * marked as shown.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.PersonalisedWidgetV1Bean

class PersonalisedWidgetV1Mapper {
    fun transform(data: SubWidgetModel, ignoreWidgetSuccess: Boolean): List<BaseSubWidgetBean> {
        val items: ArrayList<BaseSubWidgetBean> = arrayListOf()
        // hide == false fails for both true and null, so a sub-widget with no hide flag also
        // yields an empty list.
        if (data.hide == false) {
            // get(0) and get(1) throw IndexOutOfBoundsException when elements has fewer than two
            // entries. Only a null list is tolerated, and it leaves both elements null.
            val element1 = data.elements?.get(0)
            val element2 = data.elements?.get(1)
            items.add(
                PersonalisedWidgetV1Bean(
                    subWidgetTypeModel = data.subtype,

                    // root bean
                    dynamicView = data.defaultView?.toDefaultViewBean(data.dynamic, data.success, ignoreWidgetSuccess),

                    primarySectionEvent = WidgetClickEvent(
                        eventName = data.eventTag,
                        viewId = data.viewId,
                        elementId = element1?.elementId
                    ),

                    // element1
                    primarySectionBg = element1?.background?.toBackgroundBean(),
                    primarySectionStartTv1 = element1?.title?.toTextBean(),
                    primarySectionStartTv2 = element1?.subtitle?.toTextBean(),
                    primarySectionEndTv1 = TextBean(
                        text = element1?.cta?.text.toString(), color = element1?.cta?.textColour
                    ),
                    primarySectionEndTv1Image = element1?.cta?.icon,
                    primarySectionEndTv1Bg = element1?.cta?.bgColour,
                    primarySectionEndTv2 = element1?.label?.toTextBean(),
                    primarySectionDeeplink = element1?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventName = data.eventTag,
                            viewId = data.viewId,
                            elementId = element1.elementId,
                        )
                    ),

                    // element2
                    secondarySectionEvent = WidgetClickEvent(
                        eventName = data.eventTag,
                        viewId = data.viewId,
                        elementId = element2?.elementId
                    ),
                    secondarySectionStartIv1 = element2?.icon?.url,
                    secondarySectionBg = element2?.background?.toBackgroundBean(),
                    secondarySectionStartTv1 = element2?.title?.toTextBean(),
                    secondarySectionStartTv2 = element2?.subtitle?.toTextBean(),
                    secondarySectionEndTv1 = element2?.label?.toTextBean(),
                    secondarySectionStartTv3 = TextBean(
                        text = element2?.cta?.text.toString(),
                        color = element2?.cta?.textColour
                    ),
                    secondarySectionStartTv3Image = element2?.cta?.icon,
                    secondarySectionDeeplink = element2?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventName = data.eventTag,
                            viewId = data.viewId,
                            elementId = element2.elementId,
                        )
                    )
                )
            )
        }
        return items
    }
}
