// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** The card-number field of the gateway's card form. */
public class CFCardNumberView extends FrameLayout {
    public CFCardNumberView(Context context) { super(context); }

    /** Whether the device is online, asked before the card form talks to the gateway. */
    public static boolean c(CFCardNumberView view) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) view.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
