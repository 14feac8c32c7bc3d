// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** The wallet section: j the phone field in layout k, c the checkout, f whether to save the method. */
public class b0_2 {
    public Object c;
    public boolean f;
    public EditText j;
    public TextInputLayout k;
}
