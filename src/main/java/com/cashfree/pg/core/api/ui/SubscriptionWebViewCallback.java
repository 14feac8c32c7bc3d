/*
 * Narrows WebViewCallback so implementers must supply only onLoad and onLoadFinished; the UPI app
 * check, loader dismissal, failure and verify callbacks get empty default bodies and are ignored
 * unless overridden.
 */
package com.cashfree.pg.core.api.ui;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface SubscriptionWebViewCallback extends WebViewCallback {
    @Override // com.cashfree.pg.core.api.ui.WebViewCallback
    default void checkAndLoadUpiApp(String str) {
    }

    @Override // com.cashfree.pg.core.api.ui.WebViewCallback
    default void dismissCashFreeLoader(int i) {
    }

    @Override // com.cashfree.pg.core.api.ui.WebViewCallback
    default void onFailure(CFErrorResponse cFErrorResponse, String str) {
    }

    @Override // com.cashfree.pg.core.api.ui.WebViewCallback
    default void onVerify(String str) {
    }

    @Override // com.cashfree.pg.core.api.ui.WebViewCallback
    void onLoad();

    @Override // com.cashfree.pg.core.api.ui.WebViewCallback
    void onLoadFinished();
}
