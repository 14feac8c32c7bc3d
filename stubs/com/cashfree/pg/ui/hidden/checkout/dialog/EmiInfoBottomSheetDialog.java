// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The sheet that explains an EMI plan. */
public class EmiInfoBottomSheetDialog extends BottomSheetDialogFragment {
    public EmiInfoBottomSheetDialog(Object emiOption, Object order, Object theme, Object listener) { }
}
