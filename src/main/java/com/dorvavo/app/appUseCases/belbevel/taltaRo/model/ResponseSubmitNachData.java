package com.dorvavo.app.appUseCases.belbevel.taltaRo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The data of a submitted mandate: where the app goes next.
 */
public class ResponseSubmitNachData {

    @SerializedName("deeplink")
    private String deepLink;

    public String getDeepLink() {
        return deepLink;
    }
}
