/*
 * Top-menu entry of the home static data. It uses the same five keys as FeaturesModel (deeplink,
 * icon, start_color, end_color, title) but is a separate read-only type. The icon key is stored in
 * iconUrl.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeNavMenuModal implements Serializable {

    @SerializedName(value = "deeplink")
    String deeplink;

    @SerializedName(value = "icon")
    String iconUrl;

    @SerializedName(value = "start_color")
    String startColor;

    @SerializedName(value = "end_color")
    String endColor;

    @SerializedName(value = "title")
    String title;

    public String getDeeplink() {
        return deeplink;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getTitle() {
        return title;
    }
}
