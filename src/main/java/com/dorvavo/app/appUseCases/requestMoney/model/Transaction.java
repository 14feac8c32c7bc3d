/*
 * Mutable Serializable record of one transaction: an amount kept as a string, a message, a
 * reminder flag, a timestamp, an id, a status and a string map of credit details.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import java.io.Serializable;
import java.util.HashMap;

public final class Transaction implements Serializable {

    private String amount;
    private String message;
    private Boolean reminder;
    /**
     * The Boolean and Long wrappers are null when unset, so unboxing them without a check throws a
     * NullPointerException.
     */
    private Long timestamp;
    /**
     * The id is stored in rmt_id but exposed as getTxn_id and setTxn_id. Without a SerializedName,
     * Gson with default naming reads the key rmt_id, not txn_id.
     */
    private String rmt_id;
    private String txn_status;
    /**
     * Declared as HashMap rather than Map, so the setter requires a HashMap and Gson builds that
     * concrete type.
     */
    private HashMap<String, String> credit_meta;

    public String getAmount() {
        return amount;
    }

    public HashMap<String, String> getCredit_meta() {
        return credit_meta;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getReminder() {
        return reminder;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getTxn_id() {
        return rmt_id;
    }

    public String getTxn_status() {
        return txn_status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCredit_meta(HashMap<String, String> credit_meta) {
        this.credit_meta = credit_meta;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReminder(Boolean reminder) {
        this.reminder = reminder;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTxn_id(String txn_id) {
        this.rmt_id = txn_id;
    }

    public void setTxn_status(String txn_status) {
        this.txn_status = txn_status;
    }
}
