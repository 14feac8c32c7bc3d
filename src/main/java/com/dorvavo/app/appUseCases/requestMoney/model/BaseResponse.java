/*
 * Shared envelope fields that MessageResponse, TransactionResponse and PagedTransactionResponse
 * inherit beside their own data.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("message")
    private String message;
    /**
     * The JSON key success fills a field named status; this Boolean is null when the key is
     * missing.
     */
    @SerializedName("success")
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
