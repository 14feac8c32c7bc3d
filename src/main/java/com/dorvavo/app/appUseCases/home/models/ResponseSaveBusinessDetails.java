/*
 * Gson model for a reply holding a response string and an alertmsg string, each null when missing.
 * It has the same shape and keys as ResponseMerchantConsent.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class ResponseSaveBusinessDetails {
    @SerializedName("response")
    private String response;

    @SerializedName("alertmsg")
    private String alertmsg;

    public String getAlertmsg() {
        return alertmsg;
    }

    public String getResponse() {
        return response;
    }

    public void setAlertmsg(String alertmsg) {
        this.alertmsg = alertmsg;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
