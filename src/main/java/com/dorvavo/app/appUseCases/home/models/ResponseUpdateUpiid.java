/*
 * Maps a response made of five strings (alertmsg, qrstring, reason, response and upiid), each from
 * the JSON key of the same name, with setters so code can change them after parsing.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class ResponseUpdateUpiid {

    @SerializedName("alertmsg")
    private String alertmsg;
    @SerializedName("qrstring")
    private String qrstring;
    @SerializedName("reason")
    private String reason;
    @SerializedName("response")
    private String response;
    @SerializedName("upiid")
    private String upiid;

    /**
     * No getter here supplies a default, so any key absent from the JSON reads as null and callers
     * must check before use.
     */
    public String getAlertmsg() {
        return alertmsg;
    }

    public String getQrstring() {
        return qrstring;
    }

    public String getReason() {
        return reason;
    }

    public String getResponse() {
        return response;
    }

    public String getUpiid() {
        return upiid;
    }

    public void setAlertmsg(String alertmsg) {
        this.alertmsg = alertmsg;
    }

    public void setQrstring(String qrstring) {
        this.qrstring = qrstring;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setUpiid(String upiid) {
        this.upiid = upiid;
    }
}
