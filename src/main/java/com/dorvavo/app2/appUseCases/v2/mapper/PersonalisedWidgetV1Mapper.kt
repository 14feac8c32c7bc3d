package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.PersonalisedWidgetV1Bean

/**
 * Maps one sub-widget into a two-part card. Element 0 fills the main card and element 1 fills the
 * secondary part.
 */
class PersonalisedWidgetV1Mapper {
    fun transform(data: SubWidgetModel, ignoreWidgetSuccess: Boolean): List<BaseSubWidgetBean> {
        val items: ArrayList<BaseSubWidgetBean> = arrayListOf()
        // Only an explicit false shows the widget. A null hide produces an empty list, just like
        // true.
        if (data.hide == false) {
            // When elements is present it must hold at least two entries, because get(1) throws on
            // a shorter list. A null elements list leaves every element field null.
            val element1 = data.elements?.get(0)
            val element2 = data.elements?.get(1)
            items.add(
                PersonalisedWidgetV1Bean(
                    type = data.subtype,

                    // root bean
                    success = data.defaultView?.toDefaultViewBean(data.dynamic, data.success, ignoreWidgetSuccess),

                    onLoadEvent = WidgetClickEvent(
                        eventTag = data.eventTag,
                        viewId = data.viewId,
                        elementId = element1?.elementId
                    ),

                    // element1
                    background = element1?.background?.toBackgroundBean(),
                    title = element1?.title?.toTextBean(),
                    subtitle = element1?.subtitle?.toTextBean(),
                    cta = TextBean(
                        text = element1?.cta?.text.toString(), textColour = element1?.cta?.textColour
                    ),
                    ctaIcon = element1?.cta?.icon,
                    ctaColor = element1?.cta?.bgColour,
                    label = element1?.label?.toTextBean(),
                    onClickAction = element1?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventTag = data.eventTag,
                            viewId = data.viewId,
                            elementId = element1.elementId,
                        )
                    ),

                    // element2
                    onClickEvent = WidgetClickEvent(
                        eventTag = data.eventTag,
                        viewId = data.viewId,
                        elementId = element2?.elementId
                    ),
                    iconUrl = element2?.icon?.url,
                    iconBackground = element2?.background?.toBackgroundBean(),
                    element2Title = element2?.title?.toTextBean(),
                    element2Subtitle = element2?.subtitle?.toTextBean(),
                    element2ClickableText = element2?.label?.toTextBean(),
                    clickableText = TextBean(
                        text = element2?.cta?.text.toString(),
                        textColour = element2?.cta?.textColour.toString()
                    ),
                    clickableGradient = element2?.cta?.icon,
                    element2ClickAction = element2?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventTag = data.eventTag,
                            viewId = data.viewId,
                            elementId = element2.elementId,
                        )
                    )
                )
            )
        }
        // Holds either zero or one item.
        return items
    }
}
