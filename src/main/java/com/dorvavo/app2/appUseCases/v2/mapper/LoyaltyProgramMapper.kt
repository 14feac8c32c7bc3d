/*
 * Maps a PresentationModel into LoyaltyData by reading exactly three elements of its first view in
 * fixed positions: index 0 fills the badge and header, index 1 the primary row, and index 2 the
 * secondary row. Each element's icon, title, subtitle, background and CTA are copied into
 * ActionItem and text beans, and every click event pairs the first view's eventTag and viewId with
 * that element's id. A missing views or elements list returns null early, and any exception is
 * logged and also returns null.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.ActionItem
import com.dorvavo.app2.appUseCases.v2.widgets.LoyaltyData
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class LoyaltyProgramMapper {
    fun transform(
        it: PresentationModel, ignoreWidgetSuccess: Boolean
    ): LoyaltyData? {
        return try{
            // The elvis with return null exits before any indexing happens when the first view or
            // its elements list is absent.
            val elements = it.views?.firstOrNull()?.elements ?: return null
            // viewId and eventTag are read once and reused for every WidgetClickEvent, so all
            // three rows report the same view and differ only by elementId.
            val viewId = it.views?.firstOrNull()?.viewId
            val eventTag = it.views?.firstOrNull()?.eventTag
            // The positions are fixed: with an elements list of size 2, elements[2] throws
            // IndexOutOfBoundsException, the catch logs it and the whole widget becomes null;
            // elements beyond index 2 are ignored.
            val topElementModel = elements[0]
            val middleElementModel = elements[1]
            val bottomElementModel = elements[2]
            // The middle and bottom rows put the icon's type and url into their CTA ActionItem
            // along with the deeplink, while the top row keeps the icon in badgeImage and puts
            // only cta.icon into badgeCta.
            LoyaltyData(
                widgetId = WidgetType.LOYALTY_WIDGET.type,

                badgeImage = ActionItem(
                        type = topElementModel?.icon?.type?.type,
                        value = topElementModel?.icon?.url),
                badgeName = topElementModel?.title?.toTextBean(),

                badgeCta = ActionItem(
                    value = topElementModel?.cta?.icon,
                    deeplink = topElementModel?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventName = eventTag,
                            viewId = viewId,
                            elementId = topElementModel?.elementId
                        )
                    )
                ),

                headerBg = ActionItem(
                    type = topElementModel?.background?.base?.type?.type,
                    value = topElementModel?.background?.base?.value
                ),

                headerEvent = WidgetClickEvent(
                    eventName = eventTag,
                    viewId = viewId,
                    elementId = topElementModel?.elementId,
                ),

                primaryTitle = middleElementModel?.title?.toTextBean(),
                primaryValue = middleElementModel?.subtitle?.toTextBean(),

                primaryTitleCta =    ActionItem(
                    type = middleElementModel?.icon?.type?.type,
                    value = middleElementModel?.icon?.url,
                        deeplink = middleElementModel?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventName = eventTag,
                            viewId = viewId,
                            elementId = middleElementModel?.elementId
                        )
                    )
                ),

                primaryBg = ActionItem(
                    type = middleElementModel?.background?.base?.type?.type,
                    value = middleElementModel?.background?.base?.value
                ),

                primaryEvent = WidgetClickEvent(
                    eventName = eventTag,
                    viewId = viewId,
                    elementId = middleElementModel?.elementId
                ),

                secondaryTitle= bottomElementModel?.title?.toTextBean(),
                secondaryValue = bottomElementModel?.subtitle?.toTextBean(),

                secondaryTitleCta =    ActionItem(
                    type = bottomElementModel?.icon?.type?.type,
                    value = bottomElementModel?.icon?.url,
                        deeplink = bottomElementModel?.cta?.onClickAction?.toOnClickActionBean(
                        WidgetClickEvent(
                            eventName = eventTag,
                            viewId = viewId,
                            elementId = bottomElementModel?.elementId
                        )
                    )
                ),

                secondaryBg = ActionItem(
                    type = bottomElementModel?.background?.base?.type?.type,
                    value = bottomElementModel?.background?.base?.value
                ),

                secondaryEvent = WidgetClickEvent(
                    eventName = eventTag,
                    viewId = viewId,
                    elementId = bottomElementModel?.elementId,
                ),

                sectionBg = ActionItem(
                    type = it.background?.type?.type,
                    value = it.background?.value
                )
            )

        } catch (e:Exception){
            // Exceptions raised inside the bean conversions also end up here and are logged before
            // null is returned.
            logOnFirebase(e)
            return null
        }
    }
}
