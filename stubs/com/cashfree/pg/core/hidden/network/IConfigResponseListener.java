// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;

public interface IConfigResponseListener {
    void onSuccess(ConfigResponse configResponse);

    void onFailure(CFErrorResponse error);
}
