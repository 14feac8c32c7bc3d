// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;
import android.view.ViewGroup;

/**
 * The UPI section of the checkout: k its layout, m its details, b_4 its app list (shown while p),
 * g and h told when it collapses or expands, o the checkout; x(id) marks the app picked.
 */
public class x_2 {
    public ViewGroup k;
    public View m, b_4;
    public boolean p;
    public SectionListener g, h;
    public Object o;

    public void x(String appId) { }

    /** A UPI app: its id b, raw icon c and name d. */
    public static class a_2 {
        public String b, c, d;
    }

    /** The checkout the section reports to. */
    public interface b { }
}
