// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

/** Told when a payment section collapses (a) or expands (b). */
public interface SectionListener {
    void a();

    void b();
}
