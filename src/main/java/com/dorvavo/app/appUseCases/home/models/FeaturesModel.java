/*
 * One feature entry read by Gson from the title, icon, start_color, end_color and deeplink keys.
 * The icon key is stored in iconUrl.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeaturesModel implements Serializable {
    @SerializedName(value = "title" )
    String title;

    @SerializedName(value = "icon" )
    String iconUrl;

    /**
     * Both colors are kept as the server's strings, and no format is checked here.
     */
    @SerializedName(value = "start_color" )
    String startColor;

    @SerializedName(value = "end_color" )
    String endColor;

    @SerializedName(value = "deeplink" )
    String deeplink;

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
