// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;

/** A payment through the gateway's own checkout screens, limited to the enabled modes. */
public class CFDropCheckoutPayment extends CFPayment {
    private final CFPaymentComponent cfuiPaymentModes;

    public CFDropCheckoutPayment(CFSession session, CFPaymentComponent paymentModes) {
        setCfSession(session);
        cfuiPaymentModes = paymentModes;
    }

    public CFPaymentComponent getCfuiPaymentModes() { return cfuiPaymentModes; }
}
