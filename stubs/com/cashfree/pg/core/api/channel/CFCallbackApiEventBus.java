// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.channel;

/** The SDK's event channel: events posted to it reach its subscribers. */
public class CFCallbackApiEventBus {
    public static class CFCallbackApiEvents { }

    public static void b(CFCallbackApiEventBus bus, CFCallbackApiEvents event) { }
}
