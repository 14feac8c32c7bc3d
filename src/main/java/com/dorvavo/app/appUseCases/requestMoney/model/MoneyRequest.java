/*
 * Immutable set of money-request fields (amount, customer name, number and id, and notes), all
 * fixed at construction.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import java.io.Serializable;

public final class MoneyRequest implements Serializable {

    private Double amount;
    private String customer_name;
    private String customer_number;
    private String customer_id;
    private String notes;

    public MoneyRequest(Double amount, String customer_name, String customer_number, String customer_id, String notes) {
        this.amount = amount;
        this.customer_name = customer_name;
        // Space characters are stripped and a null number becomes an empty string; for example,
        // "98 76 54" is stored as "987654". The other arguments are kept as given, nulls included.
        this.customer_number = customer_number != null ? customer_number.replace(" ", "") : "";
        this.customer_id = customer_id;
        this.notes = notes;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_number() {
        return customer_number;
    }

    public String getNotes() {
        return notes;
    }
}
