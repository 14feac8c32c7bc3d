/*
 * Holds only the order status string returned by getOrderStatusCheck, which is null when absent.
 */
package com.dorvavo.app.appUseCases.orderQRV2.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderStatusInfo implements Serializable {
    @SerializedName("orderStatus")
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }
}
