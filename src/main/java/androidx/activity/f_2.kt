/*
 * Runs one of several deferred actions, chosen by the integer kind a, on the object b it was
 * created with. Each kind casts b to a fixed type, so a mismatched kind and target fail with
 * ClassCastException only when run() executes, not at construction. Kinds outside 0 to 6 all take
 * the final branch, which retries a request or reports failure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.activity

import androidx.biometric.BiometricFragment
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app2.websupport.WebSupportHandler
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.google.firebase.perf.transport.TransportManager
import com.cysazo.sdkManager.SdkFlowManager as ApiRequestHandler

class f_2(b: Any, a: Int) : Runnable {
    @JvmField
    val a: Int
    @JvmField
    val b: Any

    override fun run() {
        val target = b
        when (a) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> {
                (target as BiometricFragment).mViewModel.isFingerprintDialogDismissedInstantly = false
            }
            2 -> (target as FragmentMerchantDetails).runPendingUpdate()
            3 -> (target as SendMoneyPresenter).view.notifyLoader(true)
            // The bridge's one delayed task: the OTP auto-read's timeout (initOtpReader posts it).
            4 -> (target as WebSupportHandler).onOtpAutoReadTimeout()
            5 -> {
                val activity = target as CashfreeNativeCheckoutActivity
                if (!activity.B) {
                    activity.B(activity.i.B())
                }
            }
            6 -> TransportManager.c(target as TransportManager)
            else -> {
                // Every run first sets timeoutScheduled. retryCount then caps retries at five:
                // values 0 to 4 are raised by one and the request is resent. A run at 4 leaves the
                // count at 5, so the next run calls onFailure with lastResponse and null instead.
                val handler = target as ApiRequestHandler
                handler.timeoutScheduled = true
                val attempts = handler.retryCount
                if (attempts < 5) {
                    handler.retryCount = attempts + 1
                    handler.retryRequest()
                } else {
                    handler.apiCallBack.onFailure(handler.lastResponse, null)
                }
            }
        }
    }

    init {
        this.a = a
        this.b = b
    }
}
