/*
 * Holds the success flag of a TTS status update; a missing key reads false.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class ResponseUpdateTTSStatus {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
