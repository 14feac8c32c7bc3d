// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.api;

import android.content.Context;

import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;

public class CFNativePaymentService {
    /** Whether the device has a connected network. */
    public static boolean a(Context context) { return PVBottomSheetDialog.c(context); }
}
