// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;

/** The dialog of a saved card b (pay or delete it), reporting to c. */
public class p_2 extends Dialog {
    public static int h;
    public final SavedCardsResponse.SavedCards b;
    public final Object c;

    public p_2(Context context, Object theme, SavedCardsResponse.SavedCards card, Object listener) {
        super(context);
        b = card;
        c = listener;
    }
}
