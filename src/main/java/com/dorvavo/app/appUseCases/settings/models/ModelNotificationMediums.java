/*
 * Gson model for one notification medium that accepts both camelCase and snake_case keys for each
 * field.
 */
package com.dorvavo.app.appUseCases.settings.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelNotificationMediums implements Serializable {

    /**
     * When both keys appear, the one read last wins, as for every field here.
     */
    @SerializedName(value = "iconImage", alternate = "icon_url")
    private String iconUrl;

    @SerializedName(value = "notfMediumName", alternate = "medium_name")
    private String mediumName;

    /**
     * Stays false when neither "active" nor "is_selected" is present.
     */
    @SerializedName(value = "active", alternate = "is_selected")
    private boolean isSelected;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMediumName() {
        return mediumName;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
