// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.subscription;

import com.cashfree.pg.core.api.CFSubscriptionSession;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme;

/** A subscription checkout: its session and theme. */
public class CFSubscriptionPayment {
    private final CFSubscriptionSession session;
    private final CFWebCheckoutTheme theme;

    CFSubscriptionPayment(CFSubscriptionSession session, CFWebCheckoutTheme theme) {
        this.session = session;
        this.theme = theme;
    }

    public CFSubscriptionSession getSubscriptionSession() { return session; }

    public CFWebCheckoutTheme getTheme() { return theme; }

    public static class CFSubscriptionCheckoutBuilder {
        private CFSubscriptionSession session;
        private CFWebCheckoutTheme theme;

        public CFSubscriptionCheckoutBuilder setSubscriptionSession(CFSubscriptionSession session) {
            this.session = session;
            return this;
        }

        public CFSubscriptionCheckoutBuilder setSubscriptionUITheme(CFWebCheckoutTheme theme) {
            this.theme = theme;
            return this;
        }

        public CFSubscriptionPayment build() throws CFInvalidArgumentException {
            if (session == null) throw new CFInvalidArgumentException("subscription session missing");
            return new CFSubscriptionPayment(session, theme);
        }
    }
}
