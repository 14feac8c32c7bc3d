/*
 * Starts a Cashfree subscription checkout. It reads the flavour and context that BpPaymentsSdk
 * must already hold, builds a session whose environment follows the flavour, and wraps the session
 * with a web-checkout theme. It then launches the payment and registers SubscriptionCallback to
 * relay the gateway's verify or failure result as strings. onStarted reports whether the launch
 * went through, and exceptions inside the try block go to the SDK's errorCallback instead of the
 * caller.
 */
package payments

import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSubscriptionSession
import com.cashfree.pg.core.api.callback.CFSubscriptionResponseCallback
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.subscription.CFSubscriptionPayment
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme
import sdk.BpPaymentsSdk
import sdk.SubscriptionStarter

internal class SubscriptionCheckout : SubscriptionStarter {

    @Throws(CFInvalidArgumentException::class)
    override fun startSubscription(
        subscriptionSessionId: String,
        subscriptionId: String,
        onStarted: (Boolean) -> Unit,
        onVerified: (String) -> Unit,
        onError: (String) -> Unit
    ) {

        // This check is outside the try, so a missing flavour throws IllegalStateException to the
        // caller before any gateway work, and onStarted is never called.
        val flavour = checkNotNull(BpPaymentsSdk.flavour) {
            "BpPaymentsSdk is not initialized. Call init(context, flavour,errorCallback) first."
        }

        val subscriptionSession = CFSubscriptionSession.CFSubscriptionSessionBuilder()
            .setEnvironment(
                if (flavour != "prod")
                    CFSubscriptionSession.Environment.SANDBOX
                else
                    CFSubscriptionSession.Environment.PRODUCTION
            )
            .setSubscriptionSessionID(subscriptionSessionId)
            .setSubscriptionId(subscriptionId)
            .build()

        val webCheckoutTheme = CFWebCheckoutTheme.CFWebCheckoutThemeBuilder()
            .setNavigationBarBackgroundColor("#0F18D8")
            .build()

        val checkoutPayment = CFSubscriptionPayment.CFSubscriptionCheckoutBuilder()
            .setSubscriptionSession(subscriptionSession)
            .setSubscriptionUITheme(webCheckoutTheme)
            .build()


        try {
            val gatewayService = CFPaymentGatewayService.getInstance()
            // A missing context throws inside the try, so it reaches errorCallback and
            // onStarted(false) rather than the caller.
            val ctx = checkNotNull(BpPaymentsSdk.context) {
                "BpPaymentsSdk is not initialized. Call init(context, flavour, errorCallback) first."
            }

            gatewayService.doSubscriptionPayment(ctx, checkoutPayment)

            CFPaymentGatewayService.getInstance().setSubscriptionCheckoutCallback(
                SubscriptionCallback(onVerified, onError)
            )

            onStarted(true)
        } catch (ex: Exception) {
            // If errorCallback is also null, this throws from the catch block, so onStarted(false)
            // is not reached.
            val errorCallback = checkNotNull(BpPaymentsSdk.errorCallback) {
                "BpPaymentsSdk is not initialized. Call init(context, flavour,errorCallback) first."
            }

            errorCallback(ex)
            onStarted(false)
        }
    }

    /**
     * Adapts the gateway's response interface to two lambdas, passing each response on as its
     * toString() text.
     */
    class SubscriptionCallback(
        private val onVerified: (String) -> Unit,
        private val onError: (String) -> Unit
    ) : CFSubscriptionResponseCallback {

        override fun onSubscriptionFailure(errorResponse: CFErrorResponse?) {
            // A null response becomes the text "null" through Kotlin's nullable toString.
            val error = errorResponse.toString()
            onError(error)
        }

        override fun onSubscriptionVerify(cFSubscriptionResponse: CFSubscriptionResponse?) {
            val status = cFSubscriptionResponse.toString()
            onVerified(status)
        }
    }
}
