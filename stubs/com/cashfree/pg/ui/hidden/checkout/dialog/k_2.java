// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.animation.AnimatorListenerAdapter;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/** Follows the reveal of the payment-verification dialog b for a payment. */
public class k_2 extends AnimatorListenerAdapter {
    public final m_2 b;

    public k_2(m_2 dialog, CFDropCheckoutPayment payment) {
        b = dialog;
    }
}
