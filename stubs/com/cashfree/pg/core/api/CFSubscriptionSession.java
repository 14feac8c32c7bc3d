// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/** A subscription's checkout session. */
public class CFSubscriptionSession {
    public enum Environment { SANDBOX, PRODUCTION }

    private final Environment environment;
    private final String subscriptionSessionID, subscriptionId;

    CFSubscriptionSession(CFSubscriptionSessionBuilder builder) {
        environment = builder.environment;
        subscriptionSessionID = builder.subscriptionSessionID;
        subscriptionId = builder.subscriptionId;
    }

    public Environment getEnvironment() { return environment; }

    public String getSubscriptionSessionID() { return subscriptionSessionID; }

    public String getSubscriptionId() { return subscriptionId; }

    public static class CFSubscriptionSessionBuilder {
        private Environment environment = Environment.SANDBOX;
        private String subscriptionSessionID, subscriptionId;

        public CFSubscriptionSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSubscriptionSessionBuilder setSubscriptionSessionID(String id) {
            subscriptionSessionID = id;
            return this;
        }

        public CFSubscriptionSessionBuilder setSubscriptionId(String id) {
            subscriptionId = id;
            return this;
        }

        public CFSubscriptionSession build() throws CFInvalidArgumentException {
            if (subscriptionSessionID == null || subscriptionSessionID.isEmpty()) throw new CFInvalidArgumentException("subscriptionSessionID missing");
            if (subscriptionId == null || subscriptionId.isEmpty()) throw new CFInvalidArgumentException("subscriptionId missing");
            return new CFSubscriptionSession(this);
        }
    }
}
