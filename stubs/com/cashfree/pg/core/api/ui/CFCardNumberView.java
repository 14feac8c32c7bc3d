// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** The card-number field of the gateway's card form. */
public class CFCardNumberView extends FrameLayout {
    public CFCardNumberView(Context context) { super(context); }

    public static void c(CFCardNumberView view) { }
}
