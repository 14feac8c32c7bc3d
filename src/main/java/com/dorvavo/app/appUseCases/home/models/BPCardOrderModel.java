/*
 * Order card of the BP card payload, holding a deeplink and a Show flag, each read from a
 * PascalCase or lowercase key. A missing Show key leaves isVisible false.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BPCardOrderModel implements Serializable {

    @SerializedName(value = "DeepLink" , alternate = {"deeplink"})
    String deeplink;

    @SerializedName(value = "Show" , alternate = {"show"})
    boolean isVisible;

    public String getDeeplink() {
        return deeplink;
    }

    public boolean isVisible() {
        return isVisible;
    }
}
