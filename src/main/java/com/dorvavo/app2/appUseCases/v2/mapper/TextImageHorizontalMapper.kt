/*
 * Builds a horizontal split bean that pairs a merchant-name text header with a reward block, both
 * taken from a presentation's views. Sub-views are picked by subtype. The first TEXT_HEADER view
 * feeds the merchant name, its event and its action. The first ICON_WITH_TEXT_HORIZONTAL view
 * feeds the reward title, icon, background, action and event. Each of these reads only the first
 * element of its view.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetTypeModel
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.HorizontalSplitBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class TextImageHorizontalMapper {

    /**
     * Returns null for a null list or when no view has this subtype, which leaves every reward
     * field null.
     */
    private fun getRewardView(data: List<SubWidgetModel>?) : SubWidgetModel? {
        return data?.firstOrNull { it->
            it.subtype == SubWidgetTypeModel.ICON_WITH_TEXT_HORIZONTAL
        }
    }

    /**
     * transform calls this once per field, and each call scans the list again. Every call returns
     * the same first matching view as long as the list is unchanged.
     */
    private fun getTextView(data: List<SubWidgetModel>?) : SubWidgetModel? {
        return data?.firstOrNull { it->
            it.subtype == SubWidgetTypeModel.TEXT_HEADER
        }
    }


    /**
     * Null is returned only for an empty views list. A null views list still produces a bean whose
     * view-derived fields are all null.
     */
    fun transform(data: PresentationModel , ignoreWidgetSuccess: Boolean) : HorizontalSplitBean? {

        if (data.views?.isEmpty() == true) return null

        // The dynamic view comes from the first view whatever its subtype, while the background
        // comes from the presentation itself, not from a sub-view.
        val horizontalSplitBean =  HorizontalSplitBean(
            widgetId = WidgetType.HORIZONTAL_SPLIT_TEXT_IMAGE.type,
            dynamicView = data.views?.firstOrNull()?.defaultView?.toDefaultViewBean(
                dynamic = data.views?.firstOrNull()?.dynamic,
                success = data.views?.firstOrNull()?.success,
                ignoreWidgetSuccess = ignoreWidgetSuccess),
            merchantName = getTextView(data.views)?.elements?.firstOrNull()?.title?.toTextBean(),
            merchantNameEvent = WidgetClickEvent(
                eventName = getTextView(data.views)?.eventTag,
                viewId = getTextView(data.views)?.viewId,
                elementId = getTextView(data.views)?.elements?.firstOrNull()?.elementId
            ),
            merchantNameDeeplink = getTextView(data.views)?.elements?.firstOrNull()?.cta?.onClickAction?.toOnClickActionBean(widgetClickEvent = WidgetClickEvent(eventName = getTextView(data.views)?.eventTag,
                viewId = getTextView(data.views)?.viewId,
                elementId = getTextView(data.views)?.elements?.firstOrNull()?.elementId)),
            rewardTitle = getRewardView(data.views)?.elements?.firstOrNull()?.title?.toTextBean(),
            rewardIcon =  getRewardView(data.views)?.elements?.firstOrNull()?.icon?.url,
            rewardBackground = getRewardView(data.views)?.elements?.firstOrNull()?.background?.toBackgroundBean(),
            rewardHubDeeplink = getRewardView(data.views)?.elements?.firstOrNull()?.cta?.onClickAction?.toOnClickActionBean(widgetClickEvent = WidgetClickEvent(
                eventName = getRewardView(data.views)?.eventTag,
                viewId = getRewardView(data.views)?.viewId,
                elementId = getRewardView(data.views)?.elements?.firstOrNull()?.elementId)),
            rewardHubEvent = WidgetClickEvent(
                eventName = getRewardView(data.views)?.eventTag,
                viewId = getRewardView(data.views)?.viewId,
                elementId = getRewardView(data.views)?.elements?.firstOrNull()?.elementId
            ),
            background = data.background?.toBackgroundBean()
        )

        return horizontalSplitBean
    }
}
