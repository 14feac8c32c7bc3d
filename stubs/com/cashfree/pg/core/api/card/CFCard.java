// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.card;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/** A card: entered in full, or a saved card by instrument id and CVV. */
public class CFCard {
    public final String cardHolderName, cardNumber, cardExpiryMonth, cardExpiryYear, cvv, instrumentId;

    CFCard(CFCardBuilder b) {
        cardHolderName = b.cardHolderName;
        cardNumber = b.cardNumber;
        cardExpiryMonth = b.cardExpiryMonth;
        cardExpiryYear = b.cardExpiryYear;
        cvv = b.cvv;
        instrumentId = b.instrumentId;
    }

    public static class CFCardBuilder {
        private String cardHolderName, cardNumber, cardExpiryMonth, cardExpiryYear, cvv, instrumentId;

        public CFCardBuilder setCardHolderName(String name) { cardHolderName = name; return this; }

        public CFCardBuilder setCardNumber(String number) { cardNumber = number; return this; }

        public CFCardBuilder setCardExpiryMonth(String month) { cardExpiryMonth = month; return this; }

        public CFCardBuilder setCardExpiryYear(String year) { cardExpiryYear = year; return this; }

        public CFCardBuilder setCVV(String cvv) { this.cvv = cvv; return this; }

        public CFCardBuilder setInstrumentId(String id) { instrumentId = id; return this; }

        public CFCard build() throws CFInvalidArgumentException {
            if (cvv == null || !cvv.matches("\\d{3,4}")) throw new CFInvalidArgumentException("invalid CVV");
            if (instrumentId != null && !instrumentId.isEmpty()) return new CFCard(this);
            if (cardNumber == null || !cardNumber.replace(" ", "").matches("\\d{12,19}")) throw new CFInvalidArgumentException("invalid card number");
            if (cardExpiryMonth == null || !cardExpiryMonth.matches("0?[1-9]|1[0-2]")) throw new CFInvalidArgumentException("invalid expiry month");
            if (cardExpiryYear == null || !cardExpiryYear.matches("\\d{2}|\\d{4}")) throw new CFInvalidArgumentException("invalid expiry year");
            return new CFCard(this);
        }
    }
}
