/*
 * Envelope whose data key holds a TransactionWrapper, beside BaseResponse's message and success.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.SerializedName;

public class TransactionResponse extends BaseResponse{

    @SerializedName("data")
    private TransactionWrapper data;

    public TransactionWrapper getData() {
        return data;
    }
}
