// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.ui.hidden.viewModel.f_2;

/** The gateway's native checkout screen: i is its view model, B whether its result was handed on. */
public class CashfreeNativeCheckoutActivity extends AppCompatActivity {
    public boolean B;
    public f_2 i = new f_2();

    /** Hands the view model's result on once; B then stays set. */
    public void B(Object result) {
        B = true;
    }
}
