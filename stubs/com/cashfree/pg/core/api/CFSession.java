// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api;

/** An order's payment session with the gateway. */
public class CFSession {
    public enum Environment { SANDBOX, PRODUCTION }

    private final String paymentSessionID, orderId;
    private final Environment environment;

    public CFSession(String paymentSessionID, String orderId, Environment environment) {
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
        this.environment = environment;
    }

    public String getPaymentSessionID() { return paymentSessionID; }

    public String getOrderId() { return orderId; }

    public Environment getEnvironment() { return environment; }
}
