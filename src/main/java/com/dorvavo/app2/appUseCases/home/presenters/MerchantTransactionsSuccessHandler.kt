/*
 * Pushes every merchant transactions response unchecked onto the shared response queue, paired
 * with the recent transaction widget type.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.RecentTransactionData
import com.dorvavo.widgets.utils.WidgetType

internal class MerchantTransactionsSuccessHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<RecentTransactionData, Unit> {
    override fun invoke(response: RecentTransactionData) {
        responseQueue.push(Pair(WidgetType.RecentTransaction.type, response))
    }
}
