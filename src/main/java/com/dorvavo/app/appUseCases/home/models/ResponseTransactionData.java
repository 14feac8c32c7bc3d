/*
 * Gson model for one transaction record. It holds a utr value, a status, a transfer amount, an
 * initial_txn number, transfer and insert timestamps, the payer, and rmtr_full_name.
 * ResponseTransactionDetails decodes an array of these records under its data key.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class ResponseTransactionData {
    @SerializedName("utr")
    private String utr;

    @SerializedName("status")
    private String status;

    /**
     * The amount is kept as a string exactly as it was sent, so callers must parse it themselves.
     */
    @SerializedName("transfer_amt")
    private String transferAmt;

    public String getUtr() {
        return utr;
    }


    public String getStatus() {
        return status;
    }

    public String getTransferAmt() {
        return transferAmt;
    }


    public void setUtr(String utr) {
        this.utr = utr;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransferAmt(String transferAmt) {
        this.transferAmt = transferAmt;
    }

    /**
     * An int that decodes as 0 when initial_txn is missing.
     */
    @SerializedName("initial_txn")
    private int initialTxn;

    public int getInitialTxn() {
        return initialTxn;
    }

    public void setInitialTxn(int initialTxn) {
        this.initialTxn = initialTxn;
    }

    /**
     * Both timestamps in this class are strings and are not parsed, whereas
     * ResponseTransactionDataV2 reads the same keys as Long values.
     */
    @SerializedName("transfer_timestamp")
    private String transferTimestamp;

    public String getTransferTimestamp() {
        return transferTimestamp;
    }

    public void setTransferTimestamp(String transferTimestamp) {
        this.transferTimestamp = transferTimestamp;
    }


    @SerializedName("insert_timestamp")
    private String insertTimestamp;
    /**
     * The payer and rmtr_full_name fields are plain strings and are null when their keys are
     * missing.
     */
    @SerializedName("payer")
    private String payer;
    @SerializedName("rmtr_full_name")
    private String rmtrFullName;

    public String getInsertTimestamp() {
        return insertTimestamp;
    }

    public String getPayer() {
        return payer;
    }

    public String getRmtrFullName() {
        return rmtrFullName;
    }
    public void setInsertTimestamp(String insertTimestamp) {
        this.insertTimestamp = insertTimestamp;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public void setRmtrFullName(String rmtrFullName) {
        this.rmtrFullName = rmtrFullName;
    }
}
