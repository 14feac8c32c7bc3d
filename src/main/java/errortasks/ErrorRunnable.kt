package errortasks

import app.paymentstatus.PspPresenter
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.websupport.generated.WebSupportCallback

/**
 * Reports a failed request to what its kind names: 5, a QR-order cancel that failed, to the PSP
 * presenter's view (as the cancel callback reports a refused cancel); any other kind, a file the
 * page asked for that could not be read, to the page.
 */
class ErrorRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val view = (target as PspPresenter).view
                view.hideLoader()
                view.qrOrderCanceledSuccessfully(false, "")
            }
            else -> WebSupportCallback.callbackFileFailed((target as WebSupportController).webView)
        }
    }
}
