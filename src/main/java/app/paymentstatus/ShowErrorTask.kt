/*
 * Runnable that hides the PspPresenter view's loader, then shows the given ApiError and message.
 */
package app.paymentstatus

import api.response.ApiError
import java.lang.Runnable

class ShowErrorTask(@JvmField val presenter: PspPresenter, @JvmField val error: ApiError?, @JvmField val message: String?) : Runnable {
    override fun run() {
        val view = presenter.view
        view.hideLoader()
        view!!.onError(error, message)
    }
}
