// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.widget.ImageView;

/** The arrow of a section: points down when expanded. */
public class ArrowView extends ImageView {
    public ArrowView(Context context) {
        super(context);
    }

    public void toggle() {
        setRotation(getRotation() == 0 ? 180 : 0);
    }

    public void expand() {
        setRotation(180);
    }
}
