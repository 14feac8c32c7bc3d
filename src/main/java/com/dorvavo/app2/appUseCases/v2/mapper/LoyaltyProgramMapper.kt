package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.ActionItem
import com.dorvavo.app2.appUseCases.v2.widgets.LoyaltyData
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class LoyaltyProgramMapper {
    /**
     * The first view's elements are read by position as top, middle and bottom sections. Extra
     * elements and any further views are ignored.
     */
    fun transform(
        it: PresentationModel, ignoreWidgetSuccess: Boolean
    ): LoyaltyData? {
        return try{
            // This return leaves transform with null when the first view or its element list is
            // missing. It happens before any exception, so nothing is logged for this case.
            val elements = it.views?.firstOrNull()?.elements ?: return null
            val viewId = it.views?.firstOrNull()?.viewId
            val eventTag = it.views?.firstOrNull()?.eventTag
            // Fewer than three elements makes one of these reads throw. The catch below logs it
            // and returns null. For example, two elements fail at index 2. The elements themselves
            // may be null, which the safe calls below allow.
            val topElementModel = elements[0]
            val middleElementModel = elements[1]
            val bottomElementModel = elements[2]
            // Every section's click event uses the first view's eventTag and viewId and differs
            // only in elementId. The top, middle and bottom taps are told apart only by elementId.
            LoyaltyData(
                type = WidgetType.LOYALTY_WIDGET.type,

                statusBean = ActionItem(
                        id = topElementModel?.icon?.type?.type,
                        resource = topElementModel?.icon?.url),
                statusText = topElementModel?.title?.toTextBean(),

                arrowIcon = ActionItem(
                    resource = topElementModel?.cta?.icon,
                    onClickActionBean = topElementModel?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventTag = eventTag,
                            viewId = viewId,
                            elementId = topElementModel?.elementId
                        )
                    )
                ),

                topBackground = ActionItem(
                    id = topElementModel?.background?.base?.value,
                    resource = topElementModel?.background?.base?.value
                ),

                topWidgetClickEvent = WidgetClickEvent(
                    eventTag = eventTag,
                    viewId = viewId,
                    elementId = topElementModel?.elementId,
                ),

                middleHeader = middleElementModel?.title?.toTextBean(),
                middleDesc = middleElementModel?.subtitle?.toTextBean(),

                promoMiddleIcon =    ActionItem(
                    id = middleElementModel?.icon?.type?.type,
                    resource = middleElementModel?.icon?.url,
                        onClickActionBean = middleElementModel?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventTag = eventTag,
                            viewId = viewId,
                            elementId = middleElementModel?.elementId
                        )
                    )
                ),

                middleBackground = ActionItem(
                    id = middleElementModel?.background?.base?.type?.type,
                    resource = middleElementModel?.background?.base?.value
                ),

                middleWidgetClickEvent = WidgetClickEvent(
                    eventTag = eventTag,
                    viewId = viewId,
                    elementId = middleElementModel?.elementId
                ),

                bottomHeader= bottomElementModel?.title?.toTextBean(),
                bottomDesc = bottomElementModel?.subtitle?.toTextBean(),

                promoBottomIcon =    ActionItem(
                    id = bottomElementModel?.icon?.type?.type,
                    resource = bottomElementModel?.icon?.url,
                        onClickActionBean = bottomElementModel?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventTag = eventTag,
                            viewId = viewId,
                            elementId = bottomElementModel?.elementId
                        )
                    )
                ),

                bottomBackground = ActionItem(
                    id = bottomElementModel?.background?.base?.type?.type,
                    resource = bottomElementModel?.background?.base?.value
                ),

                bottomWidgetClickEvent = WidgetClickEvent(
                    eventTag = eventTag,
                    viewId = viewId,
                    elementId = bottomElementModel?.elementId,
                ),

                widgetBackground = ActionItem(
                    id = it.background?.type?.type,
                    resource = it.background?.value
                )
            )

        } catch (e:Exception){
            logOnFirebase(e)
            return null
        }
    }
}
