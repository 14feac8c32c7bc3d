/*
 * Turns the elements of one sub-widget model into cross-sell sub-widget beans of three kinds:
 * companion, fantastic-four and feature. Each public mapper walks the model's element list, skips
 * null entries and passes the rest to a private per-element builder. A null element list gives an
 * empty result. Every builder takes dynamic, success, event tag and view id from the shared
 * sub-widget model and only the content from the element. As a result, all beans built from one
 * model share the same default view inputs and view id, and differ only by element id and content.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.ElementModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellCompanionWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFantasticFourWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFeatureWidgetBean

class CrossSellSubwidgetBeanMappers {

    /**
     * Builds one companion bean from an element and its parent sub-widget. The widget's click
     * event and the deeplink's event are built from identical values, so both name the same view
     * and element.
     */
    private fun crossSellCompanionElementToBean(
        it: ElementModel,
        subViewModel: SubWidgetModel,
        ignoreWidgetSuccess: Boolean
    ): CrossSellCompanionWidgetBean {

        // The button text is the CTA's text, or an empty string when the CTA or its text is
        // missing. The colour is then null whenever the CTA is absent.
        return CrossSellCompanionWidgetBean(
            dynamicView = subViewModel.defaultView?.toDefaultViewBean(
                subViewModel.dynamic,
                subViewModel.success, ignoreWidgetSuccess
            ),
            event = WidgetClickEvent(
                subViewModel.eventTag,
                subViewModel.viewId,
                it.elementId
            ),
            widgetId = SubWidgetTypeBean.CROSS_SELL_COMPANION_WIDGET,
            bodyText = it.subtitle?.toTextBean(),
            title = it.title?.toTextBean(),
            iconUrl = it.icon?.toIconBean(),
            assetImage = it.asset?.toAssetBean(),
            background = it.background?.toBackgroundBean(),
            buttonText = TextBean(
                it.cta?.text ?: "",
                it.cta?.textColour
            ),
            buttonDeeplinkUrl = it.cta?.onClickAction?.toOnClickActionBean(
                widgetClickEvent = WidgetClickEvent(
                    subViewModel.eventTag,
                    subViewModel.viewId,
                    it.elementId
                )
            )
        )
    }

    /**
     * Builds one fantastic-four bean from an element and its parent sub-widget. It wires the
     * dynamic view, the click event and the deeplink event the same way as the companion builder.
     */
    private fun crossSellFFElementToBean(
        it: ElementModel,
        subViewModel: SubWidgetModel,
        ignoreWidgetSuccess: Boolean
    ): CrossSellFantasticFourWidgetBean {

        return CrossSellFantasticFourWidgetBean(
            dynamicView = subViewModel.defaultView?.toDefaultViewBean(
                subViewModel.dynamic,
                subViewModel.success, ignoreWidgetSuccess
            ),
            event = WidgetClickEvent(
                subViewModel.eventTag,
                subViewModel.viewId,
                it.elementId
            ),
            widgetId = SubWidgetTypeBean.CROSS_SELL_COMPANION_WIDGET,
            bodyText = it.subtitle?.toTextBean(),
            title = it.title?.toTextBean(),
            iconUrl = it.icon?.toIconBean(),
            assetImage = it.asset?.toAssetBean(),
            background = it.background?.toBackgroundBean(),
            buttonText = TextBean(
                it.cta?.icon ?: "",
                it.cta?.textColour
            ),
            buttonDeeplinkUrl = it.cta?.onClickAction?.toOnClickActionBean(
                widgetClickEvent = WidgetClickEvent(
                    subViewModel.eventTag,
                    subViewModel.viewId,
                    it.elementId
                )
            )
        )
    }

    /**
     * Builds one feature bean. Unlike the other builders, it splits the element's background: the
     * base layer becomes the bean background and the top layer becomes the card background. It
     * also maps the element's label.
     */
    private fun crossSellFeatureMapper(
        it: ElementModel,
        subViewModel: SubWidgetModel,
        ignoreWidgetSuccess: Boolean
    ): CrossSellFeatureWidgetBean {

        // The button text falls back from the CTA's text to its icon and then to an empty string.
        // For example, a CTA whose text is null but whose icon is set shows the icon value.
        return CrossSellFeatureWidgetBean(
            dynamicView = subViewModel.defaultView?.toDefaultViewBean(
                subViewModel.dynamic,
                subViewModel.success, ignoreWidgetSuccess
            ),
            event = WidgetClickEvent(
                subViewModel.eventTag,
                subViewModel.viewId,
                it.elementId
            ),
            widgetId = SubWidgetTypeBean.CROSS_SELL_FEATURE_WIDGET,
            bodyText = it.subtitle?.toTextBean(),
            title = it.title?.toTextBean(),
            label = it.label?.toTextBean(),
            assetImage = it.asset?.toAssetBean(),
            "",
            background = it.background?.base?.toBackgroundBean(),
            cardBackground = it.background?.top?.toBackgroundBean(),
            buttonText = TextBean(it.cta?.text ?: it.cta?.icon ?: "", it.cta?.textColour),
            buttonDeeplinkUrl = it.cta?.onClickAction?.toOnClickActionBean(
                widgetClickEvent = WidgetClickEvent(
                    subViewModel.eventTag,
                    subViewModel.viewId,
                    it.elementId
                )
            )
        )
    }

    /**
     * Maps each non-null element to a companion bean and keeps list order. For example, elements
     * [a, null, b] give two beans, for a and for b, and a null list gives an empty list.
     */
    fun crossSellCompanionMapper(
        view: SubWidgetModel, ignoreWidgetSuccess: Boolean
    ): List<BaseSubWidgetBean> {

        val elements = view.elements
        return elements?.mapNotNull { elementModel ->
            elementModel?.let {
                crossSellCompanionElementToBean(
                    it,
                    view, ignoreWidgetSuccess
                )
            }
        } ?: listOf()
    }

    /**
     * Follows the same walk as the companion mapper, but each surviving element becomes a
     * fantastic-four bean.
     */
    fun crossSellFantasticFourMapper(
        view: SubWidgetModel, ignoreWidgetSuccess: Boolean,
    ): List<BaseSubWidgetBean> {
        val elements = view.elements
        return elements?.mapNotNull { elementModel ->
            elementModel?.let {
                crossSellFFElementToBean(
                    it,
                    view, ignoreWidgetSuccess
                )
            }
        } ?: listOf()
    }

    /**
     * This public overload takes the whole sub-widget. The inner call resolves to the private
     * overload because its first argument is an ElementModel, so the call is not recursive.
     */
    fun crossSellFeatureMapper(
        view: SubWidgetModel, ignoreWidgetSuccess: Boolean
    ): List<BaseSubWidgetBean> {
        val elements = view.elements
        return elements?.mapNotNull { elementModel ->
            elementModel?.let {
                crossSellFeatureMapper(
                    it,
                    view, ignoreWidgetSuccess
                )
            }
        } ?: listOf()
    }
}
