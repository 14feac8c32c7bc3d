// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.state.TxnState;

/** The state of the transaction in progress, kept in memory. */
public class CFPersistence {
    private static final CFPersistence INSTANCE = new CFPersistence();
    private TxnState status = TxnState.PENDING;

    public static CFPersistence getInstance() { return INSTANCE; }

    public synchronized TxnState getStatus() { return status; }

    public synchronized void setStatus(TxnState status) { this.status = status; }
}
