/*
 * Maps one settlement record, reading each field from a camelCase key or its snake_case alternate.
 * Most string getters replace null with a fixed fallback, either a colour hex string or an empty
 * string, so display code can use them directly. amount, settlementIcon, settledTo, timeStamp,
 * settlementNote and status have no fallback and may be null. getFormattedUtr builds a label from
 * the utr and utrText pair.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class SettlementModel {

    @SerializedName(value = "amount")
    private Number amount;

    @SerializedName(value = "amountTextColor", alternate = "amount_text_color")
    private String amountTxtColor;

    @SerializedName(value = "amountBgColor", alternate = "amount_bg_color")
    private String amountBgColor;

    /**
     * Gson matches the keys exactly as spelled here, seperatorColor and
     * settlement_seperator_color, so editing the spelling changes which JSON is read.
     */
    @SerializedName(value = "seperatorColor", alternate = "settlement_seperator_color")
    private String separatorColor;

    @SerializedName(value = "amountIC", alternate = "amount_side_logo")
    private String amountSideLogo;

    @SerializedName(value = "settleIC", alternate = "icon")
    private String settlementIcon;

    @SerializedName(value = "settleTo", alternate = "settle_to")
    private String settledTo;

    @SerializedName(value = "utr")
    private String utr;

    @SerializedName(value = "utrText", alternate = "utr_text")
    private String utrText;

    /**
     * The timestamp is kept as text, while settlementDate below is a primitive long that reads 0
     * when its key is absent.
     */
    @SerializedName(value = "timestamp")
    private String timeStamp;

    @SerializedName(value = "settleNote", alternate = "settlement_note")
    private String settlementNote;

    @SerializedName(value = "settleNoteTextColor", alternate = "settlement_note_text_color")
    private String setlmNoteTxtColor;

    @SerializedName(value = "settleNoteBgColor", alternate = "settlement_note_bg_color")
    private String setlmNoteBgColor;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "settlementDate", alternate = "settlement_date")
    private long settlementDate;

    @SerializedName(value = "settlementId", alternate = "settlement_id")
    private String settlementId;

    public Number getAmount() {
        return amount;
    }

    public String getAmountTxtColor() {
        // Null falls back to #008800, the same string used by getSeparatorColor and
        // getSetlmNoteTxtColor; the two background getters use #FF0000 instead.
        return amountTxtColor == null ? "#008800" : amountTxtColor;
    }

    public String getAmountBgColor() {
        return amountBgColor == null ? "#FF0000" : amountBgColor;
    }

    public String getSeparatorColor() {
        return separatorColor == null ? "#008800" : separatorColor;
    }

    /**
     * Returns an empty string rather than null when absent, so callers can test isEmpty to skip
     * the logo.
     */
    public String getAmountSideLogo() {
        return amountSideLogo == null ? "" : amountSideLogo;
    }


    public String getSettlementIcon() {
        return settlementIcon;
    }

    public String getSettledTo() {
        return settledTo;
    }

    public String getUtr() {
        return utr == null ? "" : utr;
    }

    public String getUtrText() {
        return utrText == null ? "" : utrText;
    }

    /**
     * Returns empty when utr is missing or empty; otherwise it joins label and number, e.g.
     * utrText "UTR" and utr "9876" give "UTR : 9876", and a missing utrText gives " : 9876".
     */
    public String getFormattedUtr() {
        return getUtr().isEmpty() ? "" : getUtrText() + " : " + getUtr();
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSettlementNote() {
        return settlementNote;
    }

    public String getSetlmNoteTxtColor() {
        return setlmNoteTxtColor == null ? "#008800" : setlmNoteTxtColor;
    }

    public String getSetlmNoteBgColor() {
        return setlmNoteBgColor == null ? "#FF0000" : setlmNoteBgColor;
    }

    public String getStatus() {
        return status;
    }

    public long getSettlementDate() {
        return settlementDate;
    }

    /**
     * Returns an empty string when absent, so callers comparing ids need no null check.
     */
    public String getSettlementId() {
        return settlementId == null ? "" : settlementId;
    }
}
