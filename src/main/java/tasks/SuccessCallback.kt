package tasks

import api.response.ApiResponse
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter

/** Hands the updated transaction (kind 6: the update-transaction request) to the send-money screen. */
class SuccessCallback(private val presenter: SendMoneyPresenter, private val kind: Int) :
    callbacks.SuccessCallback<Any?> {
    override fun onResult(result: Any?) {
        presenter.runOrDefer {
            presenter.view.hideLoader()
            presenter.view.onUpdateTransactionSuccess((result as ApiResponse<*>).data as TransactionDetail)
        }
    }
}
