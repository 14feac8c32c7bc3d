// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.channel;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

import java.lang.ref.WeakReference;

/** The SDK's event channel: events posted to it reach its subscribers. */
public class CFCallbackEventBus {
    /** The checkout's callback, held weakly; its events are delivered to it. */
    public WeakReference<CFCheckoutResponseCallback> listener = new WeakReference<>(null);

    /** A checkout outcome: the order id, and the gateway's error when it failed. */
    public static class CFPaymentCallbackEvent {
        public String payload;
        public CFErrorResponse code;
    }

    public static void c(CFCallbackEventBus bus, CFPaymentCallbackEvent event) { }

    public static void d(CFCallbackEventBus bus, CFPaymentCallbackEvent event) { }

    public static void e(CFCallbackEventBus bus, CFPaymentCallbackEvent event) { }
}
