// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.channel;

/** The SDK's event channel: events posted to it reach its subscribers. */
public class CFCallbackEventBus {
    public static class CFPaymentCallbackEvent { }

    public static void c(CFCallbackEventBus bus, CFPaymentCallbackEvent event) { }

    public static void d(CFCallbackEventBus bus, CFPaymentCallbackEvent event) { }

    public static void e(CFCallbackEventBus bus, CFPaymentCallbackEvent event) { }
}
