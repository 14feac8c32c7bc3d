/*
 * Top-level create-order reply, read without the ApiResponse envelope.
 */
package com.dorvavo.app.appUseCases.orderQRV2.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderQrResponse implements Serializable {
    /**
     * The JSON key "status" is mapped to this success flag.
     */
    @SerializedName("status")
    private boolean success;
    @SerializedName("data")
    private OrderDeliveryInfo data;

    public OrderDeliveryInfo getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
