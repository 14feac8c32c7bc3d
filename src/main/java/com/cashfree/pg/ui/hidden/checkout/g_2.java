package com.cashfree.pg.ui.hidden.checkout;

import payment.PaymentModesLoader;

/** The deletion of the saved card a from the checkout b, told how it went. */
public final class g_2 implements PaymentModesLoader.PaymentCallbackMarker {
    public final String a;
    public final CashfreeNativeCheckoutActivity b;

    public g_2(CashfreeNativeCheckoutActivity b, String a) {
        this.b = b;
        this.a = a;
    }
}
