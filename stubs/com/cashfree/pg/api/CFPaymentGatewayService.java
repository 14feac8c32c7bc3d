// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFSubscriptionResponseCallback;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.subscription.CFSubscriptionPayment;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

/**
 * The gateway's entry point. Nothing is paid: a subscription checkout is answered, on the main
 * thread, with a failure to the subscription callback.
 */
public class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
    private CFSubscriptionResponseCallback subscriptionCallback;

    public static CFPaymentGatewayService getInstance() { return INSTANCE; }

    public void setSubscriptionCheckoutCallback(CFSubscriptionResponseCallback callback) { subscriptionCallback = callback; }

    public void doSubscriptionPayment(Context context, CFSubscriptionPayment payment) throws CFInvalidArgumentException {
        if (context == null) throw new CFInvalidArgumentException("context missing");
        if (payment == null) throw new CFInvalidArgumentException("payment missing");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (subscriptionCallback != null) {
                subscriptionCallback.onSubscriptionFailure(new CFErrorResponse("FAILED", "payment_not_completed", "payment_failed", "Subscription was not authorised."));
            }
        });
    }
}
