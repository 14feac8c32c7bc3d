// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

/** The parameters of a pay-later method's selection event. */
public class p_2 extends HashMap<String, String> {
    public p_2(r_2 section, PaymentOption option) {
        put("payment_method", option.getNick());
    }
}
