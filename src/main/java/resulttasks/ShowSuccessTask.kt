package resulttasks

import api.response.ApiResponse2
import app.paymentstatus.PspPresenter
import retrofit2.Response

/**
 * Tells the presenter's view that the QR order was cancelled, with the server's message.
 */
class ShowSuccessTask(
    @JvmField val presenter: PspPresenter,
    @JvmField val response: Response<ApiResponse2<Any>>,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        presenter.view.qrOrderCanceledSuccessfully(true, response.body()?.message ?: "")
    }
}
