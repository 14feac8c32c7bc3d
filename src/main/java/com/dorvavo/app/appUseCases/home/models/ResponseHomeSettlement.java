/*
 * Describes one settlement as Gson decodes it: its id, amount, note, status and destination, a utr
 * value with its display text, timestamps, and several display colors and icons. Gson fills the
 * private fields by reflection from the camelCase keys in the SerializedName annotations. The Java
 * field names can therefore change freely, but the annotation values must keep matching the JSON.
 * ResponseHomeSettlementData holds a list of these settlements.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseHomeSettlement implements Serializable {

    @SerializedName("settleNote")
    private String settleNote;

    /**
     * Typed as Number so that the JSON value may be integral or fractional, and callers convert it
     * with intValue or doubleValue as they need. The field stays null when the key is missing.
     */
    @SerializedName("amount")
    private Number amount;

    /**
     * A missing settlementId decodes as 0, the int default, so an id of 0 cannot be told apart
     * from a missing id.
     */
    @SerializedName("settlementId")
    private int settlementId;

    @SerializedName("amountIC")
    private String amountIC;

    /**
     * Held as an int, so Gson fails to decode a value beyond the int range. The same holds for
     * settlementDate, and both fields are 0 when their keys are missing.
     */
    @SerializedName("timestamp")
    private int timestamp;

    @SerializedName("utr")
    private String utr;

    @SerializedName("settlementDate")
    private int settlementDate;

    @SerializedName("status")
    private String status;

    @SerializedName("settleTo")
    private String settleTo;

    /**
     * Read from the settleIC key but exposed through getSettleIcon and setSettleIcon, so the names
     * of these accessors differ from the JSON key.
     */
    @SerializedName("settleIC")
    private String settleIC;

    @SerializedName("utrText")
    private String utrText;

    /**
     * The color fields from here down are kept as the strings that were sent and are not validated
     * in this class.
     */
    @SerializedName("amountBgColor")
    private String amountBgColor;

    @SerializedName("amountTextColor")
    private String amountTextColor;

    @SerializedName("seperatorColor")
    private String seperatorColor;

    @SerializedName("settleNoteBgColor")
    private String settleNoteBgColor;

    @SerializedName("settleNoteTextColor")
    private String settleNoteTextColor;



    public Number getAmount() {
        return amount;
    }

    public String getAmountBgColor() {
        return amountBgColor;
    }

    public String getAmountIC() {
        return amountIC;
    }

    public String getAmountTextColor() {
        return amountTextColor;
    }

    public String getSeperatorColor() {
        return seperatorColor;
    }

    public String getSettleIcon() {
        return settleIC;
    }

    public String getSettleNote() {
        return settleNote;
    }

    public String getSettleNoteBgColor() {
        return settleNoteBgColor;
    }

    public String getSettleNoteTextColor() {
        return settleNoteTextColor;
    }

    public String getSettleTo() {
        return settleTo;
    }

    public int getSettlementDate() {
        return settlementDate;
    }

    public int getSettlementId() {
        return settlementId;
    }

    public String getStatus() {
        return status;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getUtr() {
        return utr;
    }

    public String getUtrText() {
        return utrText;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }

    public void setAmountBgColor(String amountBgColor) {
        this.amountBgColor = amountBgColor;
    }

    public void setAmountIC(String amountIC) {
        this.amountIC = amountIC;
    }

    public void setAmountTextColor(String amountTextColor) {
        this.amountTextColor = amountTextColor;
    }

    public void setSeperatorColor(String seperatorColor) {
        this.seperatorColor = seperatorColor;
    }

    public void setSettleIcon(String settleIcon) {
        this.settleIC = settleIcon;
    }

    public void setSettleNote(String settleNote) {
        this.settleNote = settleNote;
    }

    public void setSettleNoteBgColor(String settleNoteBgColor) {
        this.settleNoteBgColor = settleNoteBgColor;
    }

    public void setSettleNoteTextColor(String settleNoteTextColor) {
        this.settleNoteTextColor = settleNoteTextColor;
    }

    public void setSettleTo(String settleTo) {
        this.settleTo = settleTo;
    }

    public void setSettlementDate(int settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setSettlementId(int settlementId) {
        this.settlementId = settlementId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setUtr(String utr) {
        this.utr = utr;
    }

    public void setUtrText(String utrText) {
        this.utrText = utrText;
    }
}
