package resulttasks

import api.response.ApiResponse
import app.paymentstatus.PspPresenter
import retrofit2.Response

/**
 * Tells the presenter's view that the QR order was cancelled, with the server's message.
 */
class ShowSuccessTask(
    @JvmField val presenter: PspPresenter,
    @JvmField val response: Response<ApiResponse<Any>>,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        presenter.view.qrOrderCanceledSuccessfully(true, response.body()?.message ?: "")
    }
}
