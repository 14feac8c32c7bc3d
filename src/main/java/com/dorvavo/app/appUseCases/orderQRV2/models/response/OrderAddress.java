/*
 * Carries an order's delivery address as Gson maps it from JSON: the PIN code, city and state,
 * plus a ready-made formatted address string. Each field is null when its key is missing, and the
 * class has getters only.
 */
package com.dorvavo.app.appUseCases.orderQRV2.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderAddress implements Serializable {
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("formattedAddress")
    private String formattedAddress;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;

    public String getCity() {
        return city;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }
}
