/*
 * Wraps a list of ResponseHomeSettlement entries together with their total count and total amount,
 * as decoded by Gson.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseHomeSettlementData implements Serializable {

    /**
     * Null when the settlement key is missing, while an empty JSON array gives an empty list.
     */
    @SerializedName("settlement")
    private List<ResponseHomeSettlement> settlement;

    @SerializedName("totalCount")
    private int totalCount;

    @SerializedName("totalAmount")
    private Number totalAmount;

    public List<ResponseHomeSettlement> getSettlement() {
        return settlement;
    }

    public Number getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setSettlement(List<ResponseHomeSettlement> settlement) {
        this.settlement = settlement;
    }

    /**
     * Takes an int and boxes it into the Number field, so any value set here is an Integer.
     */
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
