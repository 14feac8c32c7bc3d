package com.dorvavo.app.appUseCases.login.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data of the OTP request and resend responses: the id of the OTP session that login sends back.
 */
public class ResponseRequestOtpData implements Serializable {
    @SerializedName("uuid")
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
