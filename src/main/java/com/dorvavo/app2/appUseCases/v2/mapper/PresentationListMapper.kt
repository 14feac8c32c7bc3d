/*
 * Converts a list of presentation models into widget data. Each model is classified by the parent
 * widget type mapper and then sent to the matching type-specific mapper. Types with no mapping
 * here yield null and are dropped. The ignoreWidgetSuccess flag is forwarded to each mapper that
 * takes it.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.WidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class PresentationListMapper {

    private fun transformWidget(it: PresentationModel, ignoreWidgetSuccess: Boolean): BaseWidgetData? {

        // The when is an expression with no else branch, so a new WidgetTypeBean value will not
        // compile until it gets a branch here.
        return when(ParentWidgetTypeMapper().getWidgetType(it)) {

            WidgetTypeBean.HORIZONTAL_LIST -> {
                HorizontalScrollWidgetBeanMapper().transform(it, ignoreWidgetSuccess)
            }

            WidgetTypeBean.VERTICAL_LIST -> {
                ListWidgetMapper().transform(it, ignoreWidgetSuccess)
            }

            WidgetTypeBean.GRID -> {
                GridBeanMapper().transform(it, ignoreWidgetSuccess)
            }

            WidgetTypeBean.FOOTER -> {
                FooterBeanMapper().transform(it, ignoreWidgetSuccess)
            }

            // Toolbar, unknown, text and floating types map to null, which transformWidgetList
            // then drops.
            WidgetTypeBean.TOOLBAR -> {
                null
            }

            WidgetTypeBean.REWARD_HUB -> {
                LoyaltyProgramMapper().transform(it, ignoreWidgetSuccess)
            }

            WidgetTypeBean.IMAGE_DIVIDER -> {
                ImageBeanMapper().transform(it, ignoreWidgetSuccess)
            }

            WidgetTypeBean.HORIZONTAL_SPLIT_TEXT_IMAGE -> {
                TextImageHorizontalMapper().transform(it, ignoreWidgetSuccess)
            }
            WidgetTypeBean.UNKNOWN -> {
                null
            }
            WidgetTypeBean.TEXT -> {
                null
            }
            WidgetTypeBean.CROSS_SELL_HERO -> {
                CrossSellHeroBeanMapper().transform(it, ignoreWidgetSuccess)
            }

            WidgetTypeBean.ADS_PLAIN_ICON_TEXT -> {
                AdMapper().transform(it, ignoreWidgetSuccess)
            }
            WidgetTypeBean.CAROUSEL_E_T_E -> {
                CarouselMapper().transformETE(it, ignoreWidgetSuccess)
            }
            WidgetTypeBean.CAROUSEL_SNAP -> {
                CarouselMapper().transformSnap(it, ignoreWidgetSuccess)
            }
            WidgetTypeBean.FLOATING -> {
                null
            }

            // This mapper and the plotline one get no ignoreWidgetSuccess, so the flag has no
            // effect for these types.
            WidgetTypeBean.PERSONALISED_WIDGET_V2 -> {
                PersonalisedWidgetV2Mapper().transform(it)
            }

            WidgetTypeBean.STAFF_VIEW_ASSET -> {
                CarouselMapper().transformSnap(it, ignoreWidgetSuccess)
            }
            WidgetTypeBean.PLOTLINE_WIDGET -> {
                PlotlineWidgetMapper().transform(it)
            }
        }
    }


    fun transformWidgetList(list : List<PresentationModel?>?, ignoreWidgetSuccess: Boolean) : List<BaseWidgetData> {
        // A null list becomes an empty list and null entries are skipped, so the result is never
        // null.
        val parseList = list?.filterNotNull() ?: emptyList()
        return parseList.mapNotNull {
            transformWidget(it,ignoreWidgetSuccess)
        }.filter {
            it.widgetType != WidgetType.UNKNOWN
        }
    }
}
