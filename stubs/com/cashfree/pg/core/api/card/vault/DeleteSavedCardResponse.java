// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.card.vault;

/** A saved card that was deleted. */
public class DeleteSavedCardResponse {
    private final String instrumentID;

    public DeleteSavedCardResponse(String instrumentID) { this.instrumentID = instrumentID; }

    public String getInstrumentID() { return instrumentID; }
}
