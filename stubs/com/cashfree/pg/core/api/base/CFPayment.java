// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

/** A payment to be made in a gateway session. */
public abstract class CFPayment {
    private CFSession cfSession;

    public CFSession getCfSession() { return cfSession; }

    public void setCfSession(CFSession cfSession) { this.cfSession = cfSession; }
}
