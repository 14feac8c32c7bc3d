package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.BackgroundModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.widgets.PersonalisedWidgetV2Bean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

/**
 * Builds a single card from the first view's first element.
 */
class PersonalisedWidgetV2Mapper {
    /**
     * Returns null when views is null or empty, or when the first view has no elements. The
     * background comes from the presentation, not from the view.
     */
    fun transform(data: PresentationModel): PersonalisedWidgetV2Bean? {
        return data.views?.firstOrNull()?.let {
            transformItem(it, data.background)
        }
    }

    private fun transformItem(
        widget: SubWidgetModel,
        background: BackgroundModel?
    ): PersonalisedWidgetV2Bean? {
        val element = widget.elements?.firstOrNull()

        return element?.let {
            // The type is always PERSONALISED_WIDGET_V2, whatever the view's subtype. The load and
            // click events carry the same event tag, view id and element id.
            PersonalisedWidgetV2Bean(type = WidgetType.PERSONALISED_WIDGET_V2.type,
                onLoadEvent = WidgetClickEvent(
                    eventTag = widget.eventTag,
                    viewId = widget.viewId,
                    elementId = element.elementId
                ),
                background = background?.toBackgroundBean(),
                imageUrl = element.asset?.url,
                title = element.title?.toTextBean(),
                clickText = TextBean(
                    text = element.cta?.text.toString(), textColour = element.cta?.textColour
                ),
                onClickAction = element.cta?.onClickAction?.toOnClickActionBean(
                    WidgetClickEvent(
                        eventTag = widget.eventTag,
                        viewId = widget.viewId,
                        elementId = element.elementId
                    )
                ))
        }
    }
}
