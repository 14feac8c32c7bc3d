/*
 * Full details of one transaction read from JSON: amount, status, payee as PayeeInfo, timestamp,
 * the fund-source breakup list, note, message, id, psp_logo and fund source. Only getMessage turns
 * null into an empty string; the other getters return the raw value. setStatus lets a caller
 * replace the status on an object that is already loaded.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionDetail implements Serializable {

    /**
     * The amount and timestamp are boxed Double and Long, so absent keys give null, and unboxing
     * them would throw.
     */
    @SerializedName("amount")
    Double amount;

    @SerializedName("status")
    String status;

    @SerializedName("status_text")
    String statusText;

    @SerializedName("paid_to")
    PayeeInfo paidToModel;

    @SerializedName("timestamp")
    Long timestamp;

    @SerializedName("fund_source_breakup")
    ArrayList<FundSourceBreakup> fundSourceBreakUpModels;

    @SerializedName("txn_note")
    String message;

    @SerializedName("txn_msg")
    String transactionMessage;

    @SerializedName("bp_txn_id")
    String transactionId;

    @SerializedName("psp_logo")
    String pspLogo;

    /**
     * Public with no getter, so callers read the field directly.
     */
    @SerializedName("fund_source")
    public String fundSource;

    public Double getAmount() {
        return amount;
    }

    public ArrayList<FundSourceBreakup> getFundSourceBreakUpModels() {
        return fundSourceBreakUpModels;
    }

    public String getMessage() {
        return (message == null) ? "" : message;
    }

    public PayeeInfo getPaidToModel() {
        return paidToModel;
    }

    public String getPspLogo() {
        return pspLogo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionMessage() {
        return transactionMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
