/*
 * Turns one sub-widget model into the beans drawn inside a horizontal list. It chooses a mapper by
 * the model's subtype and passes ignoreWidgetSuccess through unchanged.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetTypeModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean

class HorizontalItemMapper {
    fun toHorizontalItemBean(
        it: SubWidgetModel, ignoreWidgetSuccess: Boolean
    ): List<BaseSubWidgetBean> {
        // The square and circle icon-with-text subtypes share one mapper, whose single bean is
        // wrapped in a list. Cross-sell and personalised subtypes return whatever lists their
        // mappers build. Payment subtypes go to the V1 mapper, and loan or investment subtypes go
        // to the V3 mapper.
        return when (it.subtype) {
            SubWidgetTypeModel.ICON_WITH_TEXT_VERTICAL_SQUARE,
            SubWidgetTypeModel.ICON_WITH_TEXT_VERTICAL_CIRCLE -> {
                listOf(
                    IconWithTextVerticalCircleMapper().transformIconTextVertical(
                        it, ignoreWidgetSuccess
                    )
                )
            }

            SubWidgetTypeModel.CROSS_SELL_FEATURE -> {
                CrossSellSubwidgetBeanMappers().crossSellFeatureMapper(it, ignoreWidgetSuccess)
            }

            SubWidgetTypeModel.CROSS_SELL_TWINS_WITH_CTA_HORIZONTAL, SubWidgetTypeModel.CROSS_SELL_TWINS_HORIZONTAL -> {
                CrossSellSubwidgetBeanMappers().crossSellCompanionMapper(it, ignoreWidgetSuccess)
            }

            SubWidgetTypeModel.CROSS_SELL_FANTASTIC_FOUR -> {
                CrossSellSubwidgetBeanMappers().crossSellFantasticFourMapper(
                    it, ignoreWidgetSuccess
                )
            }

            SubWidgetTypeModel.PERSONALISED_PAYMENT_TRANSACTING, SubWidgetTypeModel.PERSONALISED_PAYMENT_DEFAULT -> {
                PersonalisedWidgetV1Mapper().transform(it, ignoreWidgetSuccess)
            }

            SubWidgetTypeModel.PERSONALISED_LOAN_INVESTMENT_TRANSACTING, SubWidgetTypeModel.PERSONALISED_LOAN_INVESTMENT_DEFAULT -> {
                PersonalisedWidgetV3Mapper().transform(it, ignoreWidgetSuccess)
            }

            else -> {
                // Any other subtype, including null, yields an empty list, so the caller adds
                // nothing for that view.
                emptyList()
            }

        }
    }
}
