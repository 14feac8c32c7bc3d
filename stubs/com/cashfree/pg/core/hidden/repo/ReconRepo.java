// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.repo;

import java.util.concurrent.ExecutorService;

/** Checks a payment's status with the gateway; the server cannot be had, so none is confirmed. */
public class ReconRepo {
    public ReconRepo(ExecutorService executor, Object networkHandler) { }
}
