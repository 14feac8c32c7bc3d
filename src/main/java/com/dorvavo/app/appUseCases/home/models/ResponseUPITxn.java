/*
 * Carries a parsed UPI transaction summary, with totals and a UPITxnModel list, each readable from
 * a camelCase or snake_case key.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseUPITxn {

    @SerializedName(value = "totalAmount", alternate = "total_amount")
    private Number totalAmount;

    @SerializedName(value = "totalCount", alternate = "total_count")
    private Number totalCount;

    @SerializedName(value = "transactions", alternate = "txns_details")
    private List<UPITxnModel> txnsDetails;

    /**
     * A missing or null total comes back as Integer 0, so callers can format it without a null
     * check.
     */
    public Number getTotalAmount() {
        return totalAmount == null ? 0 : totalAmount;
    }

    public Number getTotalCount() {
        return totalCount == null ? 0 : totalCount;
    }

    /**
     * Has no fallback, so this is null when neither key was present.
     */
    public List<UPITxnModel> getTxnsDetails() {
        return txnsDetails;
    }
}
