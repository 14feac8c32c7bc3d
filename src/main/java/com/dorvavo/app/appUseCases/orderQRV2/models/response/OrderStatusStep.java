/*
 * One entry in an order's status timeline, with a title, an icon, a completion flag and a
 * timestamp. Gson leaves the timestamp at 0 and the flag at false when they are missing.
 */
package com.dorvavo.app.appUseCases.orderQRV2.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderStatusStep implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("isCompleted")
    private boolean isCompleted;
    @SerializedName("epochTimestamp")
    private long epochTimestamp;
    @SerializedName("statusIcon")
    private String statusIcon;

    public long getEpochTimestamp() {
        return epochTimestamp;
    }

    public String getStatusIcon() {
        return statusIcon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return isCompleted;
    }
}
