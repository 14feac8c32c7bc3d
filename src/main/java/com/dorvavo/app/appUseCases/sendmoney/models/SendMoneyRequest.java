/*
 * Body of a send-money call: common_params, plus SendMoneyParams under params.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.dorvavo.app.appUseCases.requestMoney.model.Coordinates;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendMoneyRequest implements Serializable {

    @Expose
    @SerializedName("common_params")
    private Coordinates commonParams;

    @Expose
    @SerializedName("params")
    private SendMoneyParams transactionRequestInfo;

    /**
     * Fills both fields so that a new request can be populated through getTransactionRequestInfo()
     * without a null check; Coordinates starts with two empty strings. The setters can still put
     * null back.
     */
    public SendMoneyRequest() {
        commonParams = new Coordinates("", "");
        transactionRequestInfo = new SendMoneyParams();
    }

    public Coordinates getCommonParams() {
        return commonParams;
    }

    public SendMoneyParams getTransactionRequestInfo() {
        return transactionRequestInfo;
    }

    public void setCommonParams(Coordinates commonParams) {
        this.commonParams = commonParams;
    }

    public void setTransactionRequestInfo(SendMoneyParams transactionRequestInfo) {
        this.transactionRequestInfo = transactionRequestInfo;
    }
}
