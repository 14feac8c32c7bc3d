/*
 * Builds the cross-sell hero widget bean from a presentation model, reading only the model's first
 * view and that view's first element. When any step of that chain is missing, the matching bean
 * fields are left null instead of failing.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellHeroWidgetBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class CrossSellHeroBeanMapper {

     fun transform(
        it: PresentationModel,
        ignoreWidgetSuccess: Boolean
    ): CrossSellHeroWidgetBean {

        // An empty or null views list makes viewModel null, so every field derived from the view
        // below comes out null.
        val viewModel = it.views?.firstOrNull()
        val viewId = viewModel?.viewId
        val eventTag = viewModel?.eventTag
        val elements = viewModel?.elements?.firstOrNull()

        // The widget's click event and the deeplink's click event are built from the same event
        // tag, view id and element id. A missing call-to-action still yields a button TextBean
        // with empty text and a null colour. backgroundCard is read from the model itself, so it
        // can be set even when there is no view.
        return CrossSellHeroWidgetBean(
            dynamicView =  viewModel?.defaultView?.toDefaultViewBean(viewModel.dynamic, viewModel.success, ignoreWidgetSuccess),
            event = WidgetClickEvent(eventTag, viewId, elements?.elementId),
            widgetId = WidgetType.CROSS_SELL_HERO_WIDGET,
            title = elements?.title?.toTextBean(),
            bodyText = elements?.subtitle?.toTextBean(),
            caption = elements?.label?.toTextBean(),
            assetImage = elements?.asset?.toAssetBean(),
            background = elements?.background?.base?.toBackgroundBean(),
            backgroundCard = it.background?.toBackgroundBean(),
            buttonText = TextBean(elements?.cta?.text ?: "", elements?.cta?.textColour),
            buttonDeeplinkUrl = elements?.cta?.onClickAction?.toOnClickActionBean(
                widgetClickEvent = WidgetClickEvent(
                    eventTag,
                    viewId,
                    elements?.elementId
                )
            )
        )
    }
}
