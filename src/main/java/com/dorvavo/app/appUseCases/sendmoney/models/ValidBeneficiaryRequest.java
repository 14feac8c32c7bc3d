/*
 * Request body pairing common_params with a PaymentTarget under params, so the payee's account,
 * IFSC, mobile, mode, intent, VPA and name travel in one object. Both fields stay null until set,
 * and a null field is left out of Gson's default output.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.dorvavo.app.appUseCases.requestMoney.model.Coordinates;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidBeneficiaryRequest implements Serializable {

    @Expose
    @SerializedName("common_params")
    private Coordinates commonParams;

    @Expose
    @SerializedName("params")
    private PaymentTarget validBeneficiaryInfo;

    public Coordinates getCommonParams() {
        return commonParams;
    }

    public PaymentTarget getValidBeneficiaryInfo() {
        return validBeneficiaryInfo;
    }

    public void setCommonParams(Coordinates commonParams) {
        this.commonParams = commonParams;
    }

    public void setValidBeneficiaryInfo(PaymentTarget validBeneficiaryInfo) {
        this.validBeneficiaryInfo = validBeneficiaryInfo;
    }
}
