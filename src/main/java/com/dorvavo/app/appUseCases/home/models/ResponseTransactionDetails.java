/*
 * Wraps a response string and an array of ResponseTransactionData records read from the data key.
 * The array is null, not empty, when data is missing.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class ResponseTransactionDetails {
    @SerializedName("response")
    private String response;

    @SerializedName("data")
    private ResponseTransactionData[] data;

    public ResponseTransactionData[] getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(ResponseTransactionData[] data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
