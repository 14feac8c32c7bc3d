/*
 * Declares the callbacks the home presenter uses to push results to its screen, on top of the API
 * error handling inherited from ApiErrorView.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.helperPackages.base.ApiErrorView
import com.dorvavo.widgets.models.BaseWidgetModel
import com.dorvavo.widgets.models.DailyOnDemandSettlementData
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData

interface HomeFragmentView : ApiErrorView {
    fun onMilestoneEligibilitySuccess(data : MilestoneEligibilityWidgetData)
    fun onTransactionalDataSuccess(transactions : MutableList<BaseWidgetModel<Any>>)
    /**
     * The consent callback passes its Boolean result as updatedStatus, together with the state
     * whose widgetState it has just set.
     */
    fun onDailyOnDemandSettlementUpdated(updatedStatus : Any, state : DailyOnDemandSettlementData)
    /**
     * isCached tells whether the widget list came from stored data rather than a fresh response.
     */
    fun onWidgetDataSuccess(widgets: MutableList<BaseWidgetModel<Any>>, isCached: Boolean)
    fun updateScreenType(screenType: String)
    /**
     * Has an empty default body, so implementers may leave it out.
     */
    fun updateWebFragments() { }
}
