package com.dorvavo.app.appUseCases.simCardBinding.models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a SIM binding call. A missing "status" key reads as false; data stays null when absent.
 */
public class ResponseInitiateSimBinding {
    @SerializedName("status")
    private boolean status;
    @SerializedName("data")
    private ResponseInitiateSimBindingData data;

    public boolean isStatus() {
        return status;
    }

    public ResponseInitiateSimBindingData getData() {
        return data;
    }
}
