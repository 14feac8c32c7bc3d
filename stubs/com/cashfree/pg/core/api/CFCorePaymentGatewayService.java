// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.ISavedCardDeleteResponseListener;

/** The gateway's core service. Its server cannot be had: card deletion is reported as failed. */
public class CFCorePaymentGatewayService {
    private static final CFCorePaymentGatewayService INSTANCE = new CFCorePaymentGatewayService();

    public static CFCorePaymentGatewayService getInstance() { return INSTANCE; }

    public void deleteSavedCard(CFSession session, String instrumentId, ISavedCardDeleteResponseListener listener) {
        ThreadUtil.runOnUIThread(() -> listener.onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse("payment gateway unreachable"))));
    }
}
