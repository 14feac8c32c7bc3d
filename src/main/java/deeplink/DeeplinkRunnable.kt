package deeplink

import api.response.ApiResponse
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionRedirectInfo
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter

/**
 * Hands a created transaction's deeplink to the send-money screen (kind 2), which opens it in place
 * of the OTP or UPI-app steps.
 */
class DeeplinkRunnable(
    private val presenter: SendMoneyPresenter,
    private val response: ApiResponse<*>,
    private val kind: Int
) : Runnable {
    override fun run() {
        val view = presenter.view
        view.notifyLoader(true)
        view.openDeeplink((response.data as TransactionRedirectInfo).deeplink)
    }
}
