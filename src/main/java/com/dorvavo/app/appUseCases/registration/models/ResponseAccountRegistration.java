/*
 * Gson-mapped reply to an account registration, with six string fields that are set and read
 * through plain accessors.
 */
package com.dorvavo.app.appUseCases.registration.models;

import com.google.gson.annotations.SerializedName;

public class ResponseAccountRegistration {

    /**
     * Each SerializedName repeats its field name, so a Java field can be renamed without changing
     * the JSON key Gson reads. Any field whose key is absent stays null, and callers must check it
     * before use.
     */
    @SerializedName("alertmsg")
    private String alertmsg;
    @SerializedName("garroro")
    private String garroro;
    @SerializedName("mid")
    private String mid;
    @SerializedName("qrstring")
    private String qrstring;
    @SerializedName("response")
    private String response;
    @SerializedName("upiid")
    private String upiid;

    public String getAlertmsg() {
        return alertmsg;
    }

    public String getGarroro() {
        return garroro;
    }

    public String getMid() {
        return mid;
    }

    public String getQrstring() {
        return qrstring;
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

    public void setGarroro(String garroro) {
        this.garroro = garroro;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setQrstring(String qrstring) {
        this.qrstring = qrstring;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setUpiid(String upiid) {
        this.upiid = upiid;
    }
}
