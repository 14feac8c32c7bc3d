package handlers

import api.callback.ErrorListener
import api.response.ApiError
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter

/** Hands a failed send-money request (kind 4: the update-transaction request) to the presenter. */
class FailureCallback(private val presenter: SendMoneyPresenter, private val kind: Int) : ErrorListener {
    override fun onError(errorCode: ApiError?, message: String?) {
        presenter.handleApiError(errorCode!!, message!!)
    }
}
