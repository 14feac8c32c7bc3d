/*
 * Immutable, Serializable pairing of a customer id with a transaction id.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import java.io.Serializable;

public final class CustomerTransactionRef implements Serializable {

    private String transactionId;
    private Long customerId;

    /**
     * The arguments take the customer id first, then the transaction id, which is the reverse of
     * field order; swapped arguments would fail to compile only because the types differ.
     */
    public CustomerTransactionRef(Long cutomerId, String transactionId) {
        this.customerId = cutomerId;
        this.transactionId = transactionId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
