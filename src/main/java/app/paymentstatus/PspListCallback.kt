/*
 * Handles the PSP list reply after first hiding the loader. A successful response with success set
 * and a non-empty pspList opens the dialog with that list. Any other outcome falls back to
 * PspPresenter.showPspDialog, which uses the configured list. These view calls run directly, not
 * through runOrDefer.
 */
package app.paymentstatus

import api.callback.ResultCallback
import com.dorvavo.app.helperPackages.utils.ListUtils
import com.dorvavo.app.helperPackages.utils.ResponseUtils
import app.psp.PspResponse
import retrofit2.Response

class PspListCallback(
    @JvmField val presenter: PspPresenter,
    @JvmField val orderId: String,
) : ResultCallback<Response<PspResponse>> {
    override fun onResult(e: Response<PspResponse>) {
        val response = e
        presenter.view!!.hideLoader()
        if (ResponseUtils.isSuccessful(response)) {
            if (response.body()!!.success && ListUtils.isNotEmpty(
                    response.body()!!.pspList
                )
            ) {
                presenter.view!!.openPSPDialog(orderId, response.body()!!.pspList)
            } else {
                PspPresenter.showPspDialog(presenter, orderId)
            }
        } else {
            PspPresenter.showPspDialog(presenter, orderId)
        }
    }
}
