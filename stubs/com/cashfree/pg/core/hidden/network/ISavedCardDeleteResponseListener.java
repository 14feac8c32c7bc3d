// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.card.vault.DeleteSavedCardResponse;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface ISavedCardDeleteResponseListener {
    void onSuccess(DeleteSavedCardResponse response);

    void onFailure(CFErrorResponse error);
}
