// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.repo;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.IConfigResponseListener;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.concurrent.ExecutorService;

/**
 * Loads an order's checkout config. The gateway's server cannot be had, so every request fails
 * on the executor it was given.
 */
public class ConfigRepo {
    private final ExecutorService executor;
    private String paymentModes;

    public ConfigRepo(ExecutorService executor, Object networkHandler) { this.executor = executor; }

    public void setPaymentModes(String paymentModes) { this.paymentModes = paymentModes; }

    public void getConfigData(CFDropCheckoutPayment payment, IConfigResponseListener listener) {
        executor.execute(() -> listener.onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse("payment gateway unreachable"))));
    }
}
