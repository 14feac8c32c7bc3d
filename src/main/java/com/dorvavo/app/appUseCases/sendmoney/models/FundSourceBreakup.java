/*
 * One amount and its source, held in TransactionDetail's fund_source_breakup list; both getters
 * return null when their key is missing.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FundSourceBreakup implements Serializable {

    @SerializedName("amount")
    Number amount;

    @SerializedName("source")
    String source;

    public Number getAmount() {
        return amount;
    }

    public String getSource() {
        return source;
    }
}
