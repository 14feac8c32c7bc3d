// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.viewModel;

/** The checkout's view model: B() gives the payment's outcome, none while nothing was paid. */
public class f_2 {
    public Object B() {
        return null;
    }
}
