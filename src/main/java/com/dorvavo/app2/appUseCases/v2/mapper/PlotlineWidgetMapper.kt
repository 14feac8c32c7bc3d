/*
 * Builds a fixed-type plotline bean from the first view of a presentation. That view's id is used
 * both as the plotline view id and inside a click event that takes its element id from the view's
 * first element.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.PlotlineWidgetBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class PlotlineWidgetMapper {

    fun transform(data: PresentationModel): PlotlineWidgetBean {
        // A null or empty views list leaves every derived field null, but the widget id is still
        // set.
        val adsModel = data.views?.firstOrNull()

        return PlotlineWidgetBean(
            widgetId =  WidgetType.PLOTLINE_WIDGET.type,
            plotlineViewId = adsModel?.viewId,
            event = WidgetClickEvent(
                eventName = adsModel?.eventTag,
                viewId = adsModel?.viewId,
                elementId = adsModel?.elements?.firstOrNull()?.elementId
            )
        )
    }
}
