/*
 * Gson model for one alert recipient, read only through getters.
 */
package com.dorvavo.app.appUseCases.settings.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListAlertsModel implements Serializable {

    /**
     * Stays null when the key is absent, as do the other string fields.
     */
    @SerializedName("mobile")
    private String mobile;

    /**
     * Reads either "userName" or "name"; if a payload carries both, Gson keeps whichever it reads
     * last.
     */
    @SerializedName(value = "userName", alternate = "name")
    private String name;

    @SerializedName("iconImage")
    private String imageUrl;

    @SerializedName("notificationType")
    private String notificationType;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNotificationType() {
        return notificationType;
    }
}
