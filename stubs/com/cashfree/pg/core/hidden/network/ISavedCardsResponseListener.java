// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface ISavedCardsResponseListener {
    void onSuccess(SavedCardsResponse savedCardsResponse);

    void onFailure(CFErrorResponse error);
}
