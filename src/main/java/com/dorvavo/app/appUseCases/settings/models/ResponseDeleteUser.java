/*
 * Holds the alert message and response string returned by the delete-user call, with setters so
 * callers can overwrite either after parsing.
 */
package com.dorvavo.app.appUseCases.settings.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseDeleteUser implements Serializable {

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

    public void setAlertmsg(String alertmsg) {
        this.alertmsg = alertmsg;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
