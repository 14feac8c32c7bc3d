/*
 * Wraps an initiate reply as Gson reads it: a success flag under "response", a "message" text and
 * a "data" object. A missing "response" reads as false and a missing or null "data" makes getData
 * return null, so callers should check both.
 */
package com.dorvavo.app.appUseCases.belbevel.taltaRo.model;

import com.google.gson.annotations.SerializedName;

public class ResponseInititateNachModel {

    @SerializedName("response")
    private boolean response;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ResponseInititateNachData data;

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public ResponseInititateNachData getData() {
        return data;
    }

    public void setData(ResponseInititateNachData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
