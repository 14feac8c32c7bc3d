/*
 * The params of a send-money call. It holds the payee fields inherited from PaymentTarget and
 * BeneficiaryBase plus the amount, note, source, device and install ids and a SIM list, all
 * written as one JSON object. SendMoneyRequest creates one in its constructor.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class SendMoneyParams extends PaymentTarget{

    @Expose
    @SerializedName("amount")
    private Number amount;

    @Expose
    @SerializedName("txn_note")
    private String transactionNote;

    @Expose
    @SerializedName("source")
    private String source;

    /**
     * The device id, install id and SIM list have setters only; they reach the server through
     * serialization, and nothing here reads them back.
     */
    @Expose
    @SerializedName("device_id")
    private String deviceId;

    @Expose
    @SerializedName("install_id")
    private String installId;

    /**
     * Each map becomes one JSON object in the sims array.
     */
    @Expose
    @SerializedName("sims")
    private ArrayList<HashMap<String ,String >> simArray;

    public Number getAmount() {
        return amount;
    }

    public String getSource() {
        return source;
    }

    public String getTransactionNote() {
        return transactionNote;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }

    public void setDeviceId(String dID) {
        this.deviceId = dID;
    }

    public void setInstallId(String insID) {
        this.installId = insID;
    }

    public void setSimArray(ArrayList<HashMap<String, String>> simArray) {
        this.simArray = simArray;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTransactionNote(String transactionNote) {
        this.transactionNote = transactionNote;
    }

}
