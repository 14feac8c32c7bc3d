/*
 * Queues the easy-loan data under its widget type only when both title and subTitle pass
 * isValidString; if either fails, null is pushed instead, so each response yields exactly one
 * queue entry.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.widgets.models.EasyLoansWidgetData
import com.dorvavo.widgets.utils.WidgetType

internal class EasyLoanSuccessHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<EasyLoansWidgetData, Unit> {
    override fun invoke(response: EasyLoansWidgetData) {
        if (response.title.isValidString() && response.subTitle.isValidString())
            responseQueue.push(Pair(WidgetType.EasyLoansType.type, response))
        else
            responseQueue.push(null)
    }
}
