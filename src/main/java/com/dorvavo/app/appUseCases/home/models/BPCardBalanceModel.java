/*
 * Holds the balance block of the BP card payload. Gson reads it from PascalCase or lowercase keys
 * (Title/title, Amount/amount, IsOrder/is_order), and the amount is kept as the server's string.
 * When IsOrder is missing, isOrderable stays false.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class BPCardBalanceModel {

    @SerializedName(value = "Title", alternate = {"title"})
    String title;

    @SerializedName(value = "Amount", alternate = {"amount"})
    String amount;

    @SerializedName(value = "IsOrder", alternate = {"is_order"})
    boolean isOrderable;

    public BPCardBalanceModel(String title, String amount, boolean isOrderable) {
        this.title = title;
        this.amount = amount;
        this.isOrderable = isOrderable;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOrderable() {
        return isOrderable;
    }
}
