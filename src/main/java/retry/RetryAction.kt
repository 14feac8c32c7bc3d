package retry

import api.callback.ResultListener
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2

/** Loads the send-money transactions again (kind 7) when the retry button is tapped. */
class RetryAction(private val presenter: SendMoneyPresenter2, private val kind: Int) : ResultListener {
    override fun retry() {
        presenter.loadTransactions()
    }
}
