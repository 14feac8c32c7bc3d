// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

/**
 * The net-banking section: i its bank list (shown while m), j told when it collapses or expands,
 * c the checkout, f whether to save the method; x(index) marks the bank picked.
 */
public class n_2 {
    public Object c;
    public boolean f, m;
    public View i;
    public SectionListener j;

    public void x(int index) { }

    /** A bank: its code a, icon URL b and name c. */
    public static class a_2 {
        public int a;
        public String b, c;
    }
}
