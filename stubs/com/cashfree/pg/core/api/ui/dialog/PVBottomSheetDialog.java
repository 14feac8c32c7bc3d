// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui.dialog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The gateway's payment-verification sheet. */
public class PVBottomSheetDialog extends BottomSheetDialog {
    public PVBottomSheetDialog(Context context) { super(context); }

    public static void b(PVBottomSheetDialog dialog, View view) { dialog.dismiss(); }

    /** Whether the device has a connected network. */
    public static boolean c(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
