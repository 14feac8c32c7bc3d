// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden;

/** The gateway's payment service. */
public class CFPaymentService {
    public static void b(CFPaymentService service) { }

    public static void c(CFPaymentService service) { }
}
