// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.viewModel;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

/**
 * The checkout's view model: a its payment modes' loader (which also deletes saved cards), d is its
 * screen, e the order's session; x, y, z and A start a
 * net-banking, pay-later, UPI-intent and wallet payment, which the stand-in never completes.
 * B() gives the payment's outcome, none while nothing was paid.
 */
public class f_2 {
    public payment.PaymentModesLoader a;
    public final Object d;
    public CFSession e;

    public f_2(Object d) {
        this.d = d;
    }

    public Object B() {
        return null;
    }

    public void x(PaymentInitiationData data) { }

    public void y(PaymentInitiationData data) { }

    public void z(PaymentInitiationData data) { }

    public void A(PaymentInitiationData data) { }
}
