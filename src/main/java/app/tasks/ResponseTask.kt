package app.tasks

import app.presenters.ActivityPresenter
import com.dorvavo.app.appUseCases.requestMoney.model.MessageResponse
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney
import retrofit2.Response

/**
 * The app's merged task on a presenter and a response, chosen by kind: 4 (the only one) clears the
 * request-money loader and shows the answer to a sent payment reminder.
 */
class ResponseTask(@JvmField val presenter: Any, @JvmField val response: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val fragment = (presenter as ActivityPresenter).view as FragmentRequestMoney
        val body = (response as Response<*>).body() as MessageResponse
        fragment.mLoadView.reset()
        fragment.showText(body.data?.message ?: body.message)
    }
}
