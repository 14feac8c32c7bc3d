/*
 * When the critical carousel request fails, removes the critical_cache entry and then pushes null
 * onto the shared response queue in place of widget data; the throwable itself is ignored.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager

internal class CriticalCarouselErrorHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        CacheManager.deleteFromCache("critical_cache")
        responseQueue.push(null)
    }
}
