// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.viewModel;

/** The parameters of a new card's payment events: as those of a saved card's (d_2). */
public class i_2 extends d_2 {
    public i_2(f_2 viewModel) {
        super(viewModel);
    }
}
