// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;

public interface CFSubscriptionResponseCallback {
    void onSubscriptionVerify(CFSubscriptionResponse response);

    void onSubscriptionFailure(CFErrorResponse error);
}
