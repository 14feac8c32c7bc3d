// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;

/** The dialog of all net-banking banks, reporting the bank picked to c. */
public class h_2 extends Dialog {
    public final Object c;

    public h_2(Context context, Object listener) {
        super(context);
        c = listener;
    }
}
