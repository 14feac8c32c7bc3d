package app.agent

import alerts.AgentPresenterHolder
import alerts.ListAlertsCallback
import androidx.room.v_2
import app.cache.ErrorCategory
import app.paymentstatus.DispatchTask
import app.paymentstatus.PaymentDispatchTask
import app.session.callback.SessionListener
import com.dorvavo.app.appUseCases.home.presenters.HomeTaskRunnable
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts

/**
 * Receives the merchant's settings (cached, then fetched) for the alerts screen: its agents, its
 * notification mediums, whether the add-agent bar shows and the notification contact go to the
 * presenter's view through the task queue.
 */
class AgentPresenterCallback(@JvmField val presenter: AgentPresenter) : SessionListener<ResponseListAlerts> {
    override fun deliver(result: ResponseListAlerts, cause: ErrorCategory) {
        presenter.runOrDefer(HomeTaskRunnable(AgentPresenterHolder(presenter), result, 2))
        presenter.runOrDefer(DispatchTask(ListAlertsCallback(presenter), result, 3))
        presenter.runOrDefer(v_2(AgentPresenterHolder(presenter), result, 1))
        presenter.runOrDefer(PaymentDispatchTask(ListAlertsCallback(presenter), result, 3))
    }

    /** Nothing tells what a failed load shows: the screen keeps what it has. */
    override fun onSessionEvent(cause: ErrorCategory) {}
}
