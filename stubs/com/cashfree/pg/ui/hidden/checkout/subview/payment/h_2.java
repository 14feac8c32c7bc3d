// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.CheckBox;

/**
 * The card section: s the card typed, m whether to save it, t whether it is expanded, a_5 the
 * checkout; A, y and C collapse, clear and expand it, B shows the state of NFC reading.
 */
public class h_2 {
    public Object a_5;
    public b s = new b();
    public CheckBox m;
    public boolean t;

    public void A() { }

    public void y() { }

    public void C() { }

    public void B(d_2 state) { }

    /** A card as typed: holder a, number b, expiry month c and year d, CVV e. */
    public static class b {
        public String a, b, c, d, e;
    }

    public enum d_2 { NFC_UNAVAILABLE }
}
