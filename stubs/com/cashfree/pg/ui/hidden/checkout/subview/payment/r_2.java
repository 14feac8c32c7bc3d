// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The pay-later section: h its provider list (shown while m), k its arrow, i the phone field in
 * layout j, c the checkout, f whether to save the method; x(option) marks the provider picked.
 */
public class r_2 {
    public Object c;
    public boolean f, m;
    public View h;
    public ArrowView k;
    public TextInputEditText i;
    public TextInputLayout j;

    public void x(Object option) { }
}
