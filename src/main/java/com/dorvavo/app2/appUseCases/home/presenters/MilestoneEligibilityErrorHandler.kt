/*
 * On a milestone eligibility failure, pushes null onto the response queue and then deletes the
 * milestone_eligibility_cache entry; the throwable is ignored.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager

internal class MilestoneEligibilityErrorHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        responseQueue.push(null)
        CacheManager.deleteFromCache("milestone_eligibility_cache")
    }
}
