/*
 * Holds one feed entry parsed by Gson. Each field is filled from the JSON key named in its
 * SerializedName annotation and is exposed through a plain getter and setter pair. Being
 * Serializable, an entry can be stored in a Bundle or an Intent as it is. A key missing from the
 * JSON leaves its field at the Java default: null for the strings and 0 for the ints.
 */
package com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseFeedData implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("callback_type")
    private String callbackType;

    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("callback_key")
    private String callbackKey;

    /**
     * Declared as an int rather than a boolean, so Gson reads this JSON value as a number.
     */
    @SerializedName("custom_banner")
    private int customBanner;

    @SerializedName("order_priority")
    private int orderPriority;

    public String getCallbackKey() {
        return callbackKey;
    }

    public String getCallbackType() {
        return callbackType;
    }

    public int getCustomBanner() {
        return customBanner;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getOrderPriority() {
        return orderPriority;
    }

    public void setCallbackKey(String callbackKey) {
        this.callbackKey = callbackKey;
    }

    public void setCallbackType(String callbackType) {
        this.callbackType = callbackType;
    }

    public void setCustomBanner(int customBanner) {
        this.customBanner = customBanner;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOrderPriority(int orderPriority) {
        this.orderPriority = orderPriority;
    }
}
