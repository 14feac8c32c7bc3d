/*
 * Request body pairing common_params with a PspListHolder under params.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.dorvavo.app.appUseCases.requestMoney.model.Coordinates;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PspListRequest implements Serializable {
    @Expose
    @SerializedName("common_params")
    private Coordinates commonParams;

    @Expose
    @SerializedName("params")
    private PspListHolder params;

    public Coordinates getCommonParams() {
        return commonParams;
    }

    public PspListHolder getParams() {
        // Creates and stores the holder on the first call, so later calls return the same holder
        // and items added to its list stay in the request. ParamsRequest differs here: the fresh
        // map its getter returns is not kept.
        if (params== null) {
            params = new PspListHolder();
        }
        return params;
    }

    public void setCommonParams(Coordinates commonParams) {
        this.commonParams = commonParams;
    }

    public void setParams(PspListHolder params) {
        this.params = params;
    }
}
