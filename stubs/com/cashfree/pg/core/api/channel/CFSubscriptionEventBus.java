// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.channel;

/** The SDK's event channel: events posted to it reach its subscribers. */
public class CFSubscriptionEventBus {
    public static class CFSubscriptionEvents { }

    public static void b(CFSubscriptionEventBus bus, CFSubscriptionEvents event) { }
}
