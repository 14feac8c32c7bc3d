// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The payment-verification dialog: k its content, b told whether the payment was verified. */
public class m_2 extends Dialog {
    public final a_2 b;
    public View k;

    public m_2(Context context, a_2 listener) {
        super(context);
        b = listener;
    }

    public interface a_2 {
        void onPVVerified(String orderId);

        void onPVCancelled();
    }
}
