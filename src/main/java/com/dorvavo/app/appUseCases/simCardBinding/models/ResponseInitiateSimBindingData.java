/*
 * Holds the data returned when a SIM binding starts. Gson fills the five string fields from the
 * snake_case keys named in each SerializedName, and plain getters and setters expose them.
 */
package com.dorvavo.app.appUseCases.simCardBinding.models;

import com.google.gson.annotations.SerializedName;

public class ResponseInitiateSimBindingData {

    @SerializedName("content")
    private String content;
    /**
     * Has the same name as the request_id query parameter that the cancel and status calls in
     * SimBindingApi take.
     */
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("sim_id")
    private String simId;
    @SerializedName("hash")
    private String hash;
    @SerializedName("number")
    private String number;

    public String getContent() {
        return content;
    }

    public String getHash() {
        return hash;
    }

    public String getNumber() {
        return number;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSimId() {
        return simId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }
}
