// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

public class CFCardPaymentHandler {
    public static void a(CFCardPaymentHandler handler, PaymentResponse response) { }
}
