/*
 * Wraps a submit reply with the same shape as the initiate wrapper: a success flag, a message and
 * a ResponseSubmitNachData payload. A missing "response" reads as false and a missing "data" reads
 * as null.
 */
package com.dorvavo.app.appUseCases.belbevel.taltaRo.model;

import com.google.gson.annotations.SerializedName;

public class ResponseSubmitNachModel {

    @SerializedName("response")
    private boolean response;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ResponseSubmitNachData data;

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public ResponseSubmitNachData getData() {
        return data;
    }

    public void setData(ResponseSubmitNachData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
