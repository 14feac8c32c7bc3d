/*
 * Holds three strings from a login response, which Gson fills from the JSON keys deepLink,
 * fcmToken and token through the SerializedName annotations. Each value has a plain getter and
 * setter. The class is Serializable, so a whole instance can be serialized and passed on.
 */
package com.dorvavo.app.appUseCases.login.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class for login data response
 */
public class ResponseLoginData implements Serializable {
    @SerializedName("deepLink")
    private String deepLink;
    @SerializedName("fcmToken")
    private String fcmToken;
    @SerializedName("token")
    private String token;


    public String getDeepLink() {
        return deepLink;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getToken() {
        return token;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
