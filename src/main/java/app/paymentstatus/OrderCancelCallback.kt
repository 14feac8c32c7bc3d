package app.paymentstatus

import api.response.ApiResponse as BaseResponse
import api.callback.ResultCallback
import com.dorvavo.app.helperPackages.utils.ResponseUtils
import com.dorvavo.app.helperPackages.utils.StringUtils2
import resulttasks.ShowSuccessTask
import retrofit2.Response
import uitasks.ClearLoaderTask

class OrderCancelCallback(@JvmField val presenter: PspPresenter) :
    ResultCallback<Response<BaseResponse<Any>>> {
    override fun onResult(e: Response<BaseResponse<Any>>) {
        val response = e
        // The loader is cleared on every result, before success or failure is checked.
        presenter.runOrDefer(
            ClearLoaderTask(
                presenter,
                1
            )
        )
        // A successful response goes to ShowSuccessTask type 2 through runOrDefer.
        if (ResponseUtils.isSuccessful(response)) {
            presenter.runOrDefer(
                ShowSuccessTask(
                    presenter,
                    response,
                    2
                )
            )
        } else if (response.code() == 404 && response.body() != null) {
            if (response.body()!!.error != null) {
                val error = response.body()!!.error
                // Only a 404 whose body error message passes isValidText is reported, as a failed
                // cancel with an empty message. Other failures show nothing. This call goes
                // straight to the view, not through runOrDefer.
                if (StringUtils2.isValidText(error!!.message)) {
                    presenter.view!!.qrOrderCanceledSuccessfully(false, "")
                }
            }
        }
    }
}
