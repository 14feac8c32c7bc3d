// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.card;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/** A card payment in a session. */
public class CFCardPayment extends CFPayment {
    private final CFCard card;
    private final boolean saveCardDetail;

    CFCardPayment(CFSession session, CFCard card, boolean saveCardDetail) {
        setCfSession(session);
        this.card = card;
        this.saveCardDetail = saveCardDetail;
    }

    public CFCard getCard() { return card; }

    public boolean getSaveCardDetail() { return saveCardDetail; }

    public static class CFCardPaymentBuilder {
        private CFSession session;
        private CFCard card;
        private boolean saveCardDetail;

        public CFCardPaymentBuilder setSession(CFSession session) { this.session = session; return this; }

        public CFCardPaymentBuilder setCard(CFCard card) { this.card = card; return this; }

        public CFCardPaymentBuilder setSaveCardDetail(boolean save) { saveCardDetail = save; return this; }

        public CFCardPayment build() throws CFInvalidArgumentException {
            if (session == null) throw new CFInvalidArgumentException("session missing");
            if (card == null) throw new CFInvalidArgumentException("card missing");
            return new CFCardPayment(session, card, saveCardDetail);
        }
    }
}
