package app.paymentstatus

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import api.callback.ResultListener
import api.response.ApiError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paywall.PaywallPaymentStatus

/** A failed paywall status check reaches the payment screen as its error and message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeferredTaskTest {

    private class Screen : PaywallStatusView {
        var error: ApiError? = null
        var message: String? = null
        override fun paywallTransactionStatusSuccess(res: PaywallPaymentStatus) {}
        override fun hideLoader() {}
        override fun notifyLoader(status: Boolean) {}
        override fun retryApi(apiRetryCallback: ResultListener?, type: String?) {}
        override fun showLoader(msg: String?) {}
        override fun onError(errorCode: ApiError?, message: String?) {
            error = errorCode
            this.message = message
        }
    }

    @Test
    fun errorReachesTheScreen() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val screen = Screen()
        val error = ApiError("Payment failed", 500)
        DeferredTask(ViewPresenter(owner.lifecycle, screen), error, "paywallstatus").run()
        assertSame(error, screen.error)
        assertEquals("paywallstatus", screen.message)
    }
}
