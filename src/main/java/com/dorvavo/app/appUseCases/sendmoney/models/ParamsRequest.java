/*
 * Request body pairing common_params with a free-form string map under params.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.dorvavo.app.appUseCases.requestMoney.model.Coordinates;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ParamsRequest implements Serializable {

    @Expose
    @SerializedName("common_params")
    private Coordinates commonParams;

    @Expose
    @SerializedName("params")
    private HashMap<String, String> params;

    public Coordinates getCommonParams() {
        return commonParams;
    }

    /**
     * When the field is null, this returns a new empty map that is not stored, so entries put into
     * it are lost; call setParams first if the map is to be built in place.
     */
    public HashMap<String, String> getParams() {
        return (params == null) ? new HashMap<>() : params;
    }

    public void setCommonParams(Coordinates commonParams) {
        this.commonParams = commonParams;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
