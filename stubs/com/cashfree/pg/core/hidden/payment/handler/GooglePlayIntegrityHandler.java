// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.payment.handler;

public class GooglePlayIntegrityHandler {
    public static void c(GooglePlayIntegrityHandler handler) { }
}
