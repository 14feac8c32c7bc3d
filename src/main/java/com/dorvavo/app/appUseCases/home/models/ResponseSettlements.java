/*
 * Decodes a list of settlements with their total amount and count, and accepts either camelCase or
 * snake_case keys.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSettlements {

    public List<SettlementModel> getSettlementDetails() {
        return settlementDetails;
    }
    /**
     * Gson reads either settlement or its alternate name settlement_details, and if both appear,
     * the later one in the JSON wins.
     */
    @SerializedName(value = "settlement", alternate = "settlement_details")
    private List<SettlementModel> settlementDetails;

    public Number getTotalAmount() {
        return totalAmount;
    }

    /**
     * Starts at 0, so both totals read as zero rather than null when neither of their keys is
     * present.
     */
    @SerializedName(value = "totalAmount", alternate = "total_amount")
    private Number totalAmount = 0;

    public Number getTotalCount() {
        return totalCount;
    }

    @SerializedName(value = "totalCount", alternate = "total_count")
    private Number totalCount = 0;
}
