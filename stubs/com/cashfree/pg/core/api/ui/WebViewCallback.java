// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

/** What the gateway's web checkout reports to its host. */
public interface WebViewCallback {
    void checkAndLoadUpiApp(String upiUrl);

    void dismissCashFreeLoader(int delay);

    void onFailure(CFErrorResponse error, String orderId);

    void onVerify(String orderId);

    void onLoad();

    void onLoadFinished();
}
