// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.dialog;

/** Holds the payment-verification dialog b while a payment is verified. */
public class l_2 {
    public final m_2 b;

    public l_2(m_2 dialog) {
        b = dialog;
    }
}
