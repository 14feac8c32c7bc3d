/*
 * Turns a critical carousel response into exactly one push onto the shared response queue: the
 * pair of the critical carousel widget type and the response when carouselList has items, null
 * otherwise.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.widgets.models.CriticalCarouselData
import com.dorvavo.widgets.utils.WidgetType

internal class CriticalCarouselSuccessHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<CriticalCarouselData, Unit> {
    override fun invoke(response: CriticalCarouselData) {
        // A null list pushes null and returns without touching critical_cache; only an empty list
        // deletes that entry.
        if (response.carouselList == null) {
            responseQueue.push(null)
            return
        }
        response.carouselList?.let {
            if (it.isNotEmpty()) {
                responseQueue.push(Pair(WidgetType.CriticalCarouselType.type, response))
            } else {
                CacheManager.deleteFromCache("critical_cache")
                responseQueue.push(null)
            }
        }
    }
}
