// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.channel;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

import java.lang.ref.WeakReference;

/** The SDK's event channel: events posted to it reach its subscribers. */
public class CFCallbackEventBus {
    /** The checkout's callback, held weakly; its events are delivered to it. */
    public WeakReference<CFCheckoutResponseCallback> listener = new WeakReference<>(null);

    /** The one bus the checkout's outcomes are posted to. */
    public static final CFCallbackEventBus instance = new CFCallbackEventBus();

    /** Whether a checkout outcome is a verified payment or a failure. */
    public enum CFPaymentCallbackEventType { onVerify, onFailure }

    /** A checkout outcome: the order id, and the gateway's error when it failed. */
    public static class CFPaymentCallbackEvent {
        public String payload;
        public CFErrorResponse code;
        public CFPaymentCallbackEventType type;

        public CFPaymentCallbackEvent(CFPaymentCallbackEventType type, String payload, CFErrorResponse code) {
            this.type = type;
            this.payload = payload;
            this.code = code;
        }
    }

    /** Tells the checkout's callback, while it is still there, how the payment ended. */
    public void publishEvent(CFPaymentCallbackEvent event) {
        CFCheckoutResponseCallback callback = listener.get();
        if (callback == null) return;
        if (event.type == CFPaymentCallbackEventType.onVerify) callback.onPaymentVerify(event.payload);
        else callback.onPaymentFailure(event.code, event.payload);
    }

    public static void c(CFCallbackEventBus bus, CFPaymentCallbackEvent event) { }

    public static void d(CFCallbackEventBus bus, CFPaymentCallbackEvent event) { }

    public static void e(CFCallbackEventBus bus, CFPaymentCallbackEvent event) { }
}
