// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;

/** The dialog of the UPI apps to pay with; b_4 is told the app picked. */
public class s_2 extends Dialog {
    public static int f;
    public Object b_4;

    public s_2(Context context) {
        super(context);
    }

    /** Told when an app is picked. */
    public interface b { }

    public static class a_2 {
        /** Told when the apps are listed. */
        public interface a_3 { }
    }
}
