/*
 * Turns one sub-widget model into zero or more grid cells, choosing the mapping by subtype. Hidden
 * models and unrecognised subtypes give an empty list, so GridBeanMapper adds no cell for them and
 * does not count them when padding rows. Three icon-with-text subtypes give a single cell built
 * from the first element, GRID_G0 gives one cell per element, and the circle and cross-sell
 * subtypes are handed to their own mappers.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetTypeModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean

class GridItemMapper {
    fun toGridItemBean(
        it: SubWidgetModel,
        ignoreWidgetSuccess: Boolean
    ): List<BaseSubWidgetBean> {
        // Only an explicit true hides the model; a null hide flag is treated as visible.
        if(it.hide == true)
            return emptyList()

        when(it.subtype){
            SubWidgetTypeModel.ICON_WITH_TEXT_VERTICAL,
            SubWidgetTypeModel.ICON_WITH_TEXT_VERTICAL_SQUARE,
            SubWidgetTypeModel.AP_GRID_G0 ->{
                // Only the first element is read, and any further elements are ignored. Its
                // elementId goes into both the cell's event and the event passed to the deep-link
                // conversion, so a click and the navigation it triggers report the same element.
                return listOf(
                    BaseSubWidgetBean.TextImageGridItemBean(
                        dynamicView = it.defaultView?.toDefaultViewBean(
                            dynamic = it.dynamic,
                            success = it.success,
                            ignoreWidgetSuccess = ignoreWidgetSuccess
                        ),
                        event = WidgetClickEvent(
                            eventName = it.eventTag,
                            viewId = it.viewId,
                            elementId = it.elements?.firstOrNull()?.elementId
                        ),
                        widgetType = it.subtype.toSubWidgetType(),
                        asset = it.elements?.firstOrNull()?.icon?.toIconBean(),
                        label = it.elements?.firstOrNull()?.title?.toTextBean(),
                        subLabel = it.elements?.firstOrNull()?.subtitle?.toTextBean(),
                        deeplink = it.elements?.firstOrNull()?.cta?.onClickAction?.toOnClickActionBean(
                            WidgetClickEvent(
                                eventName = it.eventTag,
                                viewId = it.viewId,
                                elementId = it.elements?.firstOrNull()?.elementId
                            )
                        ),
                        background = it.elements?.firstOrNull()?.background?.toBackgroundBean()
                    )
                )
            }

            // Each element becomes its own cell. With three elements, three cells come back. They
            // all share the model's default view, eventTag and viewId, but each carries its own
            // elementId, icon, texts, action and background. A null elements list gives zero
            // iterations and an empty result.
            SubWidgetTypeModel.GRID_G0 ->{
                val list = arrayListOf<BaseSubWidgetBean>()
                for (i in 0 until (it.elements?.size ?: 0)){
                    list.add(
                        BaseSubWidgetBean.TextImageGridItemBean(
                            dynamicView = it.defaultView?.toDefaultViewBean(
                                dynamic = it.dynamic,
                                success = it.success,
                                ignoreWidgetSuccess = ignoreWidgetSuccess
                            ),
                            event = WidgetClickEvent(
                                eventName = it.eventTag,
                                viewId = it.viewId,
                                elementId = it.elements?.get(i)?.elementId
                            ),
                            widgetType = it.subtype.toSubWidgetType(),
                            asset = it.elements?.get(i)?.icon?.toIconBean(),
                            label = it.elements?.get(i)?.title?.toTextBean(),
                            subLabel = it.elements?.get(i)?.subtitle?.toTextBean(),
                            deeplink = it.elements?.get(i)?.cta?.onClickAction?.toOnClickActionBean(
                                WidgetClickEvent(
                                    eventName = it.eventTag,
                                    viewId = it.viewId,
                                    elementId = it.elements?.get(i)?.elementId
                                )
                            ),
                            background = it.elements?.get(i)?.background?.toBackgroundBean()
                        )
                    )
                }
                return list
            }
            // The circle mapper returns a single bean, which is wrapped in a list so that every
            // branch returns a list.
            SubWidgetTypeModel.ICON_WITH_TEXT_VERTICAL_CIRCLE -> {
                val iconVertical =
                    IconWithTextVerticalCircleMapper().transformIconTextVertical(it,ignoreWidgetSuccess)
                return listOf(iconVertical)
            }
            // This subtype and the CTA variant below go through the same companion mapper, so any
            // difference between them has to come from the model's data.
            SubWidgetTypeModel.CROSS_SELL_TWINS_HORIZONTAL -> {
                return CrossSellSubwidgetBeanMappers().crossSellCompanionMapper(it,ignoreWidgetSuccess)
            }
            SubWidgetTypeModel.CROSS_SELL_TWINS_WITH_CTA_HORIZONTAL -> {
                return CrossSellSubwidgetBeanMappers().crossSellCompanionMapper(it,ignoreWidgetSuccess)
            }
            // Handed to a separate cross-sell mapping, and its list is returned unchanged.
            SubWidgetTypeModel.CROSS_SELL_FANTASTIC_FOUR -> {
                return CrossSellSubwidgetBeanMappers().crossSellFantasticFourMapper(it,ignoreWidgetSuccess)
            }
            else -> {
                    // Any other subtype, including a null one, adds no cells.
                    return emptyList()
            }
        }
    }
}
