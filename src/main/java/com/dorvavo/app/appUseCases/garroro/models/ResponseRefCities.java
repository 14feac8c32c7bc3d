package com.dorvavo.app.appUseCases.garroro.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/** Gson model of the referral cities list: "success" in response and the cities in data, else a message. */
public class ResponseRefCities {

    @SerializedName("alertmsg")
    private String alertmsg;
    @SerializedName("data")
    private List<HashMap> data;
    @SerializedName("response")
    private String response;

    public String getAlertmsg() {
        return alertmsg;
    }

    public List<HashMap> getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }
}
