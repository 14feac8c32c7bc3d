package app.paymentstatus

import com.dorvavo.app.helperPackages.networking.ErrorCallback
import errortasks.ErrorRunnable

class ShowErrorCallback(@JvmField val presenter: PspPresenter) :
    ErrorCallback<Any> {
    /**
     * Any failure, whatever the throwable, becomes ErrorRunnable type 5 queued with runOrDefer.
     */
    override fun onErrorResponse(e: Throwable?) {
        presenter.runOrDefer(
            ErrorRunnable(
                presenter,
                5
            )
        )
    }
}
