/*
 * Maps one SubWidgetModel into an ImageTextVerticalRoundWidgetData, reading the title, icon,
 * element id and click action from its first element only, so any later elements are ignored.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.ImageTextVerticalRoundWidgetData

class IconWithTextVerticalCircleMapper {
    /**
     * A null subtype, or one that toSubWidgetType maps to null, falls back to
     * SubWidgetTypeBean.UNKNOWN; ignoreWidgetSuccess is passed to toDefaultViewBean together with
     * the model's dynamic and success values.
     */
    fun transformIconTextVertical(it: SubWidgetModel, ignoreWidgetSuccess: Boolean): BaseSubWidgetBean{
        return ImageTextVerticalRoundWidgetData(
            dynamicView = it.defaultView?.toDefaultViewBean(it.dynamic , it.success , ignoreWidgetSuccess),
            widgetId = it.subtype?.toSubWidgetType() ?: SubWidgetTypeBean.UNKNOWN,
            event = WidgetClickEvent(
                eventName = it.eventTag,
                viewId = it.viewId,
                elementId = it.elements?.firstOrNull()?.elementId
            ),
            title = it.elements?.firstOrNull()?.title?.toTextBean(),
            image = it.elements?.firstOrNull()?.icon?.toIconBean(),
            deeplink = it.elements?.firstOrNull()?.cta?.onClickAction?.toOnClickActionBean(
                WidgetClickEvent(
                    eventName = it.eventTag,
                    viewId = it.viewId,
                    elementId = it.elements?.firstOrNull()?.elementId
                )
            )
        )
    }
}
