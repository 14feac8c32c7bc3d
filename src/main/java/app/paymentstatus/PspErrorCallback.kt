/*
 * On any request error, runs showPspDialog for the order and then hides the loader; the throwable
 * is ignored.
 */
package app.paymentstatus

import com.dorvavo.app.helperPackages.networking.ErrorCallback

class PspErrorCallback(@JvmField val presenter: PspPresenter, @JvmField val orderId: String) :
    ErrorCallback<Any> {
    override fun onErrorResponse(e: Throwable?) {
        PspPresenter.showPspDialog(presenter, orderId)
        presenter.view!!.hideLoader()
    }
}
