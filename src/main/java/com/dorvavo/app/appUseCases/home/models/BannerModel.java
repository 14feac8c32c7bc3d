/*
 * Banner entry holding an image path and a deeplink, read by Gson from the image_path and deeplink
 * keys or built directly through the constructor. HomePageStaticDataResponse uses it for the
 * horizontal, vertical and auto-scroll banner lists.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerModel implements Serializable {
    @SerializedName(value = "image_path")
    String bannerUrl;
    @SerializedName(value = "deeplink")
    String deeplink;

    public BannerModel(String bannerUrl, String deeplink) {
        this.bannerUrl = bannerUrl;
        this.deeplink = deeplink;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
