/*
 * Presenter for choosing a UPI payment app and cancelling a QR order. Its callbacks hand view
 * updates to runOrDefer from LifecycleTaskQueue. showPspDialog chooses between opening the PSP
 * list from ConfigRepository and showing an error with no details.
 */
package app.paymentstatus

import androidx.lifecycle.Lifecycle
import app.config.ConfigRepository
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.utils.UpiUriUtils
import api.response.ApiResponse
import paywall.PaywallTransactionVpa
import retrofit2.Response

class PspPresenter(lifecycle: Lifecycle, @JvmField val view: PspView) : LifecycleTaskQueue(lifecycle) {
    /** A started payment opens the PSP choice for its UPI intent; any other answer shows the error. */
    fun onStartTransactionSuccess(response: Response<ApiResponse<PaywallTransactionVpa>>) {
        // data is null when the body is missing, isSuccess is false or the payload is absent. In
        // that case the failure path queues its own runOrDefer from inside this one.
        val data = response.body()?.takeIf { it.isSuccess }?.data
        runOrDefer { if (data != null) showPspDialog(this, data.upiIntent) else onStartTransactionFailure(null) }
    }

    fun onStartTransactionFailure(error: Throwable?) {
        runOrDefer {
            view.hideLoader()
            view.onError(null, null)
        }
    }

    fun onCancelOrderSuccess(response: Any?) {
        val body = (response as Response<*>).body() as ApiResponse<*>?
        runOrDefer {
            view.hideLoader()
            // A missing body reports a failed cancel with an empty message; otherwise the body's
            // success flag and message are passed on.
            view.qrOrderCanceledSuccessfully(body?.isSuccess == true, body?.message ?: "")
        }
    }

    fun onCancelOrderFailure(error: Throwable?) {
        runOrDefer {
            view.hideLoader()
            view.qrOrderCanceledSuccessfully(false, "")
        }
    }

    companion object {
        @JvmStatic
        fun showPspDialog(presenter: PspPresenter, orderId: String) {
            // Both checks must pass: the value given as orderId (here also the upiIntent from
            // onStartTransactionSuccess) must be a valid UPI intent, and the config must hold a
            // valid PSP list. If either fails, the loader is hidden and an empty error is shown.
            if (!UpiUriUtils.isValidUpiIntent(orderId) || !BPConfigModel.isValidBPConfigPspList(ConfigRepository.config)) {
                presenter.view!!.hideLoader()
                presenter.view!!.onError(null, null)
            } else {
                val config = ConfigRepository.config
                presenter.view!!.openPSPDialog(
                    orderId,
                    config!!.pspList as List<String>
                )
            }
        }
    }
}
