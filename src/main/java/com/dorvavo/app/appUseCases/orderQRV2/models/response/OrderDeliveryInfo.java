/*
 * Holds the data part of the create-order reply: whether the address is deliverable, and the new
 * order ID, which is 0 when absent.
 */
package com.dorvavo.app.appUseCases.orderQRV2.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDeliveryInfo implements Serializable {
    @SerializedName("isDeliverable")
    private boolean isDeliverable;
    @SerializedName("orderID")
    private long orderID;

    public long getOrderID() {
        return orderID;
    }

    public boolean isDeliverable() {
        return isDeliverable;
    }
}
