/*
 * Builds a horizontal-list widget from a presentation model. It flattens the sub-widget beans of
 * each view, in order, and tags the result with the horizontal-list widget type.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll.HorizontalScrollWidgetData
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class HorizontalScrollWidgetBeanMapper {

    fun transform(data: PresentationModel, ignoreWidgetSuccess: Boolean): HorizontalScrollWidgetData {
        val list = arrayListOf<BaseSubWidgetBean>()
        // A null views list leaves the list empty, and views with an unsupported subtype add
        // nothing.
        data.views?.forEach { veiw ->
            list.addAll(HorizontalItemMapper().toHorizontalItemBean(veiw, ignoreWidgetSuccess))
        }
        return HorizontalScrollWidgetData(
            WidgetType.HORIZONTAL_LIST_WIDGET.type,
            data.title?.toTextBean(), data.background?.toBackgroundBean(),
            list,
        )
    }
}
