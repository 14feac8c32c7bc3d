package app.ui.handlers

import app.agent.AgentPresenter
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.networking.ErrorCallback

/** A request of the alert settings that failed (kind 4: adding an agent) ends the loader and shows why. */
class FailureObserver(private val presenter: AgentPresenter, private val kind: Int) : ErrorCallback<Any?> {
    override fun onErrorResponse(error: Throwable) {
        val view = presenter.view as FragmentListAlerts
        view.hideLoader()
        view.showMessage(error.message ?: "", true, true)
    }
}
