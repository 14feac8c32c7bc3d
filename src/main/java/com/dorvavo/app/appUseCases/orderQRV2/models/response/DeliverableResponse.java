/*
 * Holds the Gson-mapped deliverability flag from the address audit call; it is false when the key
 * is absent.
 */
package com.dorvavo.app.appUseCases.orderQRV2.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliverableResponse implements Serializable {
    @SerializedName("isDeliverable")
    private boolean isDeliverable;

    public boolean isDeliverable() {
        return isDeliverable;
    }
}
