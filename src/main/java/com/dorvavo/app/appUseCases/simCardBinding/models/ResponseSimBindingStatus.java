package com.dorvavo.app.appUseCases.simCardBinding.models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a SIM binding call. A missing "status" key reads as false; data stays null when absent.
 */
public class ResponseSimBindingStatus {
    @SerializedName("status")
    private boolean status;
    @SerializedName("data")
    private ResponseSimBindingStatusData data;

    public boolean isStatus() {
        return status;
    }

    public ResponseSimBindingStatusData getData() {
        return data;
    }
}
