/*
 * Builds an ImageWidgetBean of type WidgetType.IMAGE from a PresentationModel, taking the section
 * background from the model and the asset and click event from the first view's first element.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.ImageWidgetBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class ImageBeanMapper {

    fun transform(data: PresentationModel, ignoreWidgetSuccess: Boolean):ImageWidgetBean{
        // Only the first view is read; when there are no views, every event field and the image
        // stay null instead of failing.
        val subviewData = data.views?.firstOrNull()

        return ImageWidgetBean(
            widgetId = WidgetType.IMAGE.type,
            event = WidgetClickEvent(
                eventName = subviewData?.eventTag,
                viewId = subviewData?.viewId,
                elementId = subviewData?.elements?.firstOrNull()?.elementId
            ),
            sectionBg = data.background?.toBackgroundBean(),
            image = subviewData?.elements?.firstOrNull()?.asset?.toAssetBean()
        )
    }
}
