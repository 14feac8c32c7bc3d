// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;

import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.q_2;

/** The dialog of the customer's saved payment options for an order. */
public class n_2 extends Dialog {
    public n_2(Context context, q_2 options, OrderDetails order, Object theme, Object listener) {
        super(context);
    }

    public interface b {
        /** Told when a saved option is picked. */
        interface a_2 { }
    }
}
