/*
 * Fixed set of transaction states, each paired with a string returned by getVal.
 */
package com.dorvavo.app.appUseCases.requestMoney.constant;

public enum TransactionStatus {
    SUCCESS("SUCCESS"),
    /**
     * FAILURE's value is FAILED, and the last two names differ from their values, so match status
     * strings with getVal, not name().
     */
    FAILURE("FAILED"),
    PENDING("PENDING"),
    REFUNDED("REFUNDED"),
    PENDING_REFUNDED("PENDING_REFUND"),
    PENDING_ODB("PENDING_OBD");

    final String val;

    TransactionStatus(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }
}
