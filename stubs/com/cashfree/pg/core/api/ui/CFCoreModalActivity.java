// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;

/** One of the gateway's checkout screens. */
public class CFCoreModalActivity extends AppCompatActivity {
    /** Whether the device has a connected network. */
    public static boolean u(CFCoreModalActivity activity) { return PVBottomSheetDialog.c(activity); }
}
