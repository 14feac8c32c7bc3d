package callbacks

import api.callback.ResultCallback
import api.response.ApiResponse
import app.agent.AgentPresenter
import app.presenters.CallbackRunnable
import com.dorvavo.app.appUseCases.settings.models.PaymentOptions
import retrofit2.Response

/**
 * The answer to the payment-options request of the alerts screen's add-agent button
 * (SwitchClickListener2 kind 5, the only kind given): CallbackRunnable 2 opens the add-agent
 * dialog with the options in the body.
 */
class SwitchCallback(@JvmField val presenter: AgentPresenter, @JvmField val kind: Int) :
    ResultCallback<Response<ApiResponse<PaymentOptions>>> {
    override fun onResult(result: Response<ApiResponse<PaymentOptions>>) {
        presenter.runOrDefer(CallbackRunnable(presenter, result.body(), 2))
    }
}
