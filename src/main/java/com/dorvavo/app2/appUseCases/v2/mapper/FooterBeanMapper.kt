/*
 * Converts a presentation model into footer widget data by reading only the first view and that
 * view's first element. The click event and the view event carry the same view and element
 * identifiers and differ only in which event tag they take. A third click event, built the same
 * way as the first, is passed to the deep-link conversion. Any missing step in that chain leaves
 * the field null, except the banner image, which falls back to an empty string.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.widgets.footer.FooterWidgetData
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class FooterBeanMapper {
    fun transform(it: PresentationModel, ignoreWidgetSuccess: Boolean): FooterWidgetData {
        return FooterWidgetData(
            widgetId = WidgetType.FOOTER_WIDGET.type,
            clickEvent = WidgetClickEvent(
                eventName = it.views?.firstOrNull()?.eventTag,
                viewId = it.views?.firstOrNull()?.viewId,
                elementId = it.views?.firstOrNull()?.elements?.firstOrNull()?.elementId
            ),
            viewEvent = WidgetClickEvent(
                eventName = it.views?.firstOrNull()?.eventTagViewed,
                viewId = it.views?.firstOrNull()?.viewId,
                elementId = it.views?.firstOrNull()?.elements?.firstOrNull()?.elementId
            ),
            bannerImage = it.views?.firstOrNull()?.elements?.firstOrNull()?.asset?.url ?: "",
            deepLink = it.views?.firstOrNull()?.elements?.firstOrNull()?.cta?.onClickAction?.toOnClickActionBean(
                WidgetClickEvent(
                    eventName = it.views?.firstOrNull()?.eventTag,
                    viewId = it.views?.firstOrNull()?.viewId,
                    elementId = it.views?.firstOrNull()?.elements?.firstOrNull()?.elementId
                )
            )
        )
    }
}
