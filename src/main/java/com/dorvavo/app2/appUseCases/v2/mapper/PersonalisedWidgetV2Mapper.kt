/*
 * Builds the single-element personalised widget bean from a presentation. Only the first view and
 * that view's first element are read, and the presentation's own background becomes the section
 * background. Null is returned when there is no view or the first view has no element.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.BackgroundModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.widgets.PersonalisedWidgetV2Bean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class PersonalisedWidgetV2Mapper {
    fun transform(data: PresentationModel): PersonalisedWidgetV2Bean? {
        return data.views?.firstOrNull()?.let {
            transformItem(it, data.background)
        }
    }

    private fun transformItem(
        widget: SubWidgetModel,
        background: BackgroundModel?
    ): PersonalisedWidgetV2Bean? {
        // Elements after the first are ignored. A null or empty elements list makes transformItem
        // return null.
        val element = widget.elements?.firstOrNull()

        return element?.let {
            // widgetId is fixed to the PERSONALISED_WIDGET_V2 type value, not read from the
            // response. The section event and the event handed to the deeplink carry the same tag,
            // view id and element id.
            PersonalisedWidgetV2Bean(widgetId = WidgetType.PERSONALISED_WIDGET_V2.type,
                event = WidgetClickEvent(
                    eventName = widget.eventTag,
                    viewId = widget.viewId,
                    elementId = element.elementId
                ),
                sectionBg = background?.toBackgroundBean(),
                image = element.asset?.url,
                title = element.title?.toTextBean(),
                ctaText = TextBean(
                    text = element.cta?.text.toString(), color = element.cta?.textColour
                ),
                deeplink = element.cta?.onClickAction?.toOnClickActionBean(
                    WidgetClickEvent(
                        eventName = widget.eventTag,
                        viewId = widget.viewId,
                        elementId = element.elementId
                    )
                ))
        }
    }
}
