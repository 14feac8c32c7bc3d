// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.utils;

/** A verified subscription. */
public class CFSubscriptionResponse {
    private final String subscriptionId;

    public CFSubscriptionResponse(String subscriptionId) { this.subscriptionId = subscriptionId; }

    public String getSubscriptionId() { return subscriptionId; }

    @Override
    public String toString() { return "{subscriptionId=" + subscriptionId + "}"; }
}
