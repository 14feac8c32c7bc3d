// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.viewModel;

import java.util.HashMap;

/** The parameters of a card payment's analytics events: the order it is for. */
public class i_2 extends HashMap<String, String> {
    public i_2(f_2 viewModel) {
        if (viewModel.e != null) put("order_id", viewModel.e.getOrderId());
    }
}
