// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.hidden.utils.CFPaymentModes;

import java.util.ArrayList;
import java.util.List;

/** The payment modes a checkout offers. */
public class CFPaymentComponent {
    private final List<CFPaymentModes> enabledPaymentModes;

    public CFPaymentComponent(List<CFPaymentModes> enabledPaymentModes) { this.enabledPaymentModes = new ArrayList<>(enabledPaymentModes); }

    public List<CFPaymentModes> getEnabledPaymentModes() { return enabledPaymentModes; }
}
