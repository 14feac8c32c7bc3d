// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.payment.model.response;

/** The gateway's answer to a payment request. */
public class PaymentResponse { }
