/*
 * On a gold-loan request failure, pushes null onto the response queue first and then removes the
 * gold_loan_cache entry; the throwable is not inspected.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager

internal class GoldLoanErrorHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        responseQueue.push(null)
        CacheManager.deleteFromCache("gold_loan_cache")
    }
}
