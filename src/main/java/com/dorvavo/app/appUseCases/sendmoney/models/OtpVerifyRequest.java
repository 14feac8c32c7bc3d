/*
 * Wraps OtpVerifyParams under the JSON key params next to common_params. Neither field is set at
 * construction, so both getters return null until the setters run, unlike SendMoneyRequest, which
 * fills its fields in its constructor.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.dorvavo.app.appUseCases.requestMoney.model.Coordinates;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpVerifyRequest implements Serializable {

    @Expose
    @SerializedName("common_params")
    private Coordinates commonParams;

    @Expose
    @SerializedName("params")
    private OtpVerifyParams params;

    public Coordinates getCommonParams() {
        return commonParams;
    }

    public OtpVerifyParams getParams() {
        return params;
    }

    public void setCommonParams(Coordinates commonParams) {
        this.commonParams = commonParams;
    }

    public void setParams(OtpVerifyParams params) {
        this.params = params;
    }
}
