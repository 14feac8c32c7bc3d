// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The gateway's OTP sheet. */
public class CFOTPBottomSheet extends BottomSheetDialogFragment {
    public static void b(CFOTPBottomSheet sheet, View view) { }

    public static void c(CFOTPBottomSheet sheet, View view) { }

    public static void f(CFOTPBottomSheet sheet, View view) { }

    public static void g(CFOTPBottomSheet sheet, View view) { }

    public static void h(CFOTPBottomSheet sheet, View view) { }
}
