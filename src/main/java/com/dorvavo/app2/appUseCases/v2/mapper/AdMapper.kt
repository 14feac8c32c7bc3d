/*
 * Builds an ad bean from the first element of the first view of a presentation model, and returns
 * null when the views or that view's elements are missing or empty.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.BackgroundModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.AdBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class AdMapper  {

    fun transform(
        presentation: PresentationModel,
        ignoreWidgetSuccess: Boolean
    ): AdBean? {
        return presentation.views?.firstOrNull()?.let {
            return@let transformItem(
                it,
                presentation.background
            )
        }
    }

    private fun transformItem(
        subWidget: SubWidgetModel,
        background: BackgroundModel?
    ): AdBean? {
        // The widget id is always the plain icon-and-text ad type. The icon comes from the
        // element's icon URL, else the CTA's icon, else an empty string. The element's background
        // becomes the section background, while the presentation's background covers the whole
        // widget.
        return subWidget.elements?.firstOrNull()?.let { element ->
            return@let AdBean(
                widgetId = WidgetType.ADS_PLAIN_ICON_TEXT.type,
                event = WidgetClickEvent(
                    eventName = subWidget.eventTag,
                    viewId = subWidget.viewId,
                    elementId = element.elementId
                ),
                icon = element.icon?.url ?: element.cta?.icon ?: "",
                sectionBackground = element.background?.toBackgroundBean(),
                caption = element.title?.toTextBean(),
                cta = element.cta?.toCtaBean(),
                background =  background?.toBackgroundBean()
            )
        }
    }
}
