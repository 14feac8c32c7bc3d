/*
 * Gson model of a city list reply: Gson fills the three fields by their serialized names, and each
 * getter returns null when the reply lacked that key.
 */
package com.dorvavo.app.helperPackages.utils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class CityListResponse {
    @SerializedName("data")
    private List<HashMap> data;

    @SerializedName("response")
    private String response;

    public final String getResponse() {
        return response;
    }

    public final List<HashMap> getData() {
        return data;
    }

    public final String getAlertmsg() {
        return alertmsg;
    }

    @SerializedName("alertmsg")
    private String alertmsg;
}
