package app.tasks

import app.paymentstatus.PspPresenter
import api.response.ApiResponse
import paywall.PaywallTransactionVpa

/**
 * The app's merged task on a presenter and an answer, chosen by kind: 4 (the only one) opens the
 * PSP choice for a started payment's UPI intent, or shows the answer's error.
 */
class ShowResultTask(@JvmField val presenter: Any, @JvmField val response: ApiResponse<*>?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val pspPresenter = presenter as PspPresenter
        val data = response?.takeIf { it.isSuccess }?.data as PaywallTransactionVpa?
        if (data != null) {
            PspPresenter.showPspDialog(pspPresenter, data.upiIntent)
        } else {
            pspPresenter.view.hideLoader()
            pspPresenter.view.onError(response?.error, response?.message)
        }
    }
}
