/*
 * Handles a payment-status response. The result is always queued for the view as DispatchTask type
 * 0 through runOrDefer. When the status is pending and pollPending is set, a new check is issued
 * at once for the same order. That check uses presenter.query, a CapturedPair of presenter and
 * orderId, and CallbackDispatcher type 3 for the reply.
 */
package app.paymentstatus

import api.response.ApiResponse as BaseResponse
import app.home.callbacks.CallbackDispatcher
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls as ApiCalls
import com.dorvavo.app2.appUseCases.home.activities.CapturedPair
import kotlin.text.s_2
import listeners.ResponseListener
import paywall.PaywallPaymentStatus

class PaymentStatusCallback(
    @JvmField val presenter: ViewPresenter,
    @JvmField val pollPending: Boolean,
    @JvmField val orderId: String
) : ResponseListener {

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: Any?) {
        val b = result as BaseResponse<PaywallPaymentStatus?>?
        presenter.runOrDefer(DispatchTask(presenter, b, 0))
        // Because the DispatchTask is queued first, a null response, data or status still reaches
        // the view task before this !! throws.
        if (s_2.R(b!!.data!!.paymentStatus!!, "pending", true) && pollPending) {
            // Sets active and resets retryCount to 0 before the next check is issued.
            presenter.active = true
            presenter.retryCount = 0
            val settlementApi: SettlementApi = ApiCalls.settlementApi
            ApiCalls.checkPaymentStatus(
                orderId,
                presenter.query,
                CapturedPair(presenter, orderId),
                CallbackDispatcher(presenter, 3)
            )
        }
    }
}
