// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

/** The EMI section: a the order, b the EMI option shown, c the checkout. */
public class i_2 {
    public Object a, b, c;
}
