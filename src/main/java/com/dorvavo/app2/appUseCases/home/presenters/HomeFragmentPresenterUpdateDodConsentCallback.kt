/*
 * Handles the result of the daily on-demand settlement consent call: on success it updates the
 * widget state, tells the view, then clears the presenter's in-progress flag.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.events.WidgetEvent

internal class HomeFragmentPresenterUpdateDodConsentCallback(private val event: WidgetEvent.DailyOnDemandSettlementEvent, private val presenter: HomeFragmentPresenter) : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        // On false nothing changes, so mDodConsentApiProgress keeps its current value and the view
        // gets no update.
        if (!p0) {
            return
        }
        // A true event value gives state 2, a false one gives state 3.
        event.state.widgetState = if (event.value) 2 else 3
        presenter.view.onDailyOnDemandSettlementUpdated(p0, event.state)
        // Cleared only after the view has the new state.
        presenter.mDodConsentApiProgress = false
    }
}
