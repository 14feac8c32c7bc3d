package com.dorvavo.app.appUseCases.garroro.models;

import com.google.gson.annotations.SerializedName;

/** Gson model of the referral submit's answer: "success" in response, else a message to show. */
public class ResponseGarroRo {

    @SerializedName("alertmsg")
    private String alertmsg;
    @SerializedName("response")
    private String response;

    public String getAlertmsg() {
        return alertmsg;
    }

    public String getResponse() {
        return response;
    }
}
