// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.state.PaymentMode;

import java.util.ArrayList;
import java.util.List;

/** The customer's saved payment options (a). */
public class q_2 {
    public final List<a_2> a = new ArrayList<>();

    /** One saved option: its mode f, code d, UPI app id c, icon URL a or raw icon g, and name b. */
    public static class a_2 {
        public PaymentMode f;
        public int d;
        public String a, b, c, g;
    }
}
