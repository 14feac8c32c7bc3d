/*
 * Pushes every merchant banking response, without any checks, onto the queue paired with the
 * carousel item widget type.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.CarouselItemData
import com.dorvavo.widgets.utils.WidgetType

internal class MerchantBankingSuccessHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<CarouselItemData, Unit> {
    override fun invoke(response: CarouselItemData) {
        responseQueue.push(Pair(WidgetType.CarouselItemType.type, response))
    }
}
