// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.card.vault;

import java.util.List;

/** The cards saved for a customer. */
public class SavedCardsResponse {
    private final List<SavedCards> savedCards;

    public SavedCardsResponse(List<SavedCards> savedCards) { this.savedCards = savedCards; }

    public List<SavedCards> getSavedCards() { return savedCards; }

    public static class SavedCards {
        private final String instrumentID;

        public SavedCards(String instrumentID) { this.instrumentID = instrumentID; }

        public String getInstrumentID() { return instrumentID; }
    }
}
