/*
 * Maps one UPI transaction entry from the list in ResponseUPITxn, taking each field from a
 * camelCase key or its snake_case alternate. The status, reference and colour getters substitute
 * fixed strings for null, while payerHandle, payerName, amount and vpaType are returned as parsed
 * and may be null. getFormattedUtr combines the reference number with its label.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class UPITxnModel {

    @SerializedName(value = "payerhandle", alternate = "payer_handle")
    private String payerHandle;

    @SerializedName(value = "payerName", alternate = "payer_name")
    private String payerName;

    @SerializedName(value = "amount")
    private Number amount;

    @SerializedName("status")
    private String status;

    /**
     * Primitive long, so a missing key leaves 0 rather than null.
     */
    @SerializedName(value = "paymentTimeStamp", alternate = "payment_timestamp")
    private long paymentTimestamp;

    @SerializedName(value = "bankRefNo", alternate = "utr")
    private String bankRefNo;

    /**
     * Three key names are accepted; if more than one appears in the same object, Gson keeps the
     * value read last.
     */
    @SerializedName(value = "bankRefNoText", alternate = {"utrText", "utr_text"})
    private String bankRefNoText;

    @SerializedName(value = "amountTextColor", alternate = "amount_text_color")
    private String amtTxtColor;

    @SerializedName(value = "amountBGcolor", alternate = "amount_bg_color")
    private String amountBgColor;

    @SerializedName(value = "amountSeptColor", alternate = "amount_separator_color")
    private String amtSeparatorColor;

    @SerializedName(value = "amountSideLogo", alternate = "amount_side_logo")
    private String amountSideLogo;

    @SerializedName(value = "vpaType", alternate = "vpa_type")
    private String vpaType;

    public String getPayerHandle() {
        return payerHandle;
    }

    public String getPayerName() {
        return payerName;
    }

    public Number getAmount() {
        return amount;
    }

    /**
     * Returns an empty string when absent, so comparing status with equals on the result never
     * hits null.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public long getPaymentTimestamp() {
        return paymentTimestamp;
    }

    public String getBankRefNo() {
        return bankRefNo == null ? "" : bankRefNo;
    }

    public String getBankRefNoText() {
        return bankRefNoText == null ? "" : bankRefNoText;
    }

    public String getFormattedUtr() {
        // Empty when bankRefNo is missing or empty; otherwise, e.g., bankRefNoText "UTR" and
        // bankRefNo "123" give "UTR : 123", and a missing label gives " : 123".
        return getBankRefNo().isEmpty() ? "" : getBankRefNoText() + " : " + getBankRefNo();
    }

    public String getAmtTxtColor() {
        return amtTxtColor == null ? "#008800" : amtTxtColor;
    }

    public String getAmountBgColor() {
        return amountBgColor == null ? "#FF0000": amountBgColor;
    }

    public String getAmtSeparatorColor() {
        // The separator falls back to #000000 here, unlike SettlementModel's #008800, so the two
        // models differ when this key is absent.
        return amtSeparatorColor == null ? "#000000" : amtSeparatorColor;
    }

    public String getAmountSideLogo() {
        return amountSideLogo == null ? "" : amountSideLogo;
    }

    public String getVpaType() {
        return vpaType;
    }
}
