package uitasks

import app.paymentstatus.PspPresenter

/**
 * Hides the loader of the presenter's view once a result has come back.
 */
class ClearLoaderTask(@JvmField val presenter: PspPresenter, @JvmField val kind: Int) : Runnable {
    override fun run() {
        presenter.view.hideLoader()
    }
}
