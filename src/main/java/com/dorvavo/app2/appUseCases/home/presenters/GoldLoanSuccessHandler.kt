/*
 * Queues an eligible gold-loan response paired with the gold loan widget type; an ineligible one
 * pushes null and then removes gold_loan_cache, the same steps in the same order as the error
 * handler.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.widgets.models.GoldLoanWidgetData
import com.dorvavo.widgets.utils.WidgetType

internal class GoldLoanSuccessHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<GoldLoanWidgetData, Unit> {
    override fun invoke(response: GoldLoanWidgetData) {
        if (response.eligible)
            responseQueue.push(Pair(WidgetType.GoldLoanType.type, response))
        else {
            responseQueue.push(null)
            CacheManager.deleteFromCache("gold_loan_cache")
        }
    }
}
