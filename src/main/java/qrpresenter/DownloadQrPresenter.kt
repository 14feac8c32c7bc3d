package qrpresenter

import androidx.lifecycle.Lifecycle
import api.response.ApiResponse
import app.qr.QrCodeResponse
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue
import qrview.QrCodeView
import retrofit2.Response

/** Fetches the merchant's QR details for the download screen and hands them to its view. */
class DownloadQrPresenter(lifecycle: Lifecycle, @JvmField val progressView: QrCodeView) : LifecycleTaskQueue(lifecycle) {

    /** A QR image URL in a successful answer is rendered; anything else shows the answer's message. */
    fun onQrDetails(response: Response<ApiResponse<QrCodeResponse>>) {
        runOrDefer {
            progressView.hideLoader()
            val body = response.body()
            val url = body?.data?.qrImageUrl
            if (body != null && body.isSuccess && !url.isNullOrEmpty()) {
                progressView.renderQrCode(url)
            } else {
                progressView.showMessage(body?.error?.message ?: genericError(), true, true)
            }
        }
    }

    fun onQrDetailsError(error: Throwable) {
        runOrDefer {
            progressView.hideLoader()
            progressView.showMessage(genericError(), true, true)
        }
    }

    private fun genericError() =
        DorvaVoApplication.appContext.resources.getString(R.string.oops_something_went_wrong_retry)
}
