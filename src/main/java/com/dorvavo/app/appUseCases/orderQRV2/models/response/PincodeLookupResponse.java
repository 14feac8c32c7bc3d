/*
 * Maps the form-encoded PIN lookup reply, which arrives without the ApiResponse envelope. The
 * address fragment uses only state and city, and fills each only when its text is non-blank.
 * Missing strings are null, and stateId defaults to 0.
 */
package com.dorvavo.app.appUseCases.orderQRV2.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PincodeLookupResponse implements Serializable {
    @SerializedName("response")
    private String response;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    /**
     * The JSON key is "state_id", in snake case, unlike the other fields.
     */
    @SerializedName("state_id")
    private int stateId;

    @SerializedName("alertmsg")
    private String alertmsg;

    public String getAlertmsg() {
        return alertmsg;
    }

    public String getCity() {
        return city;
    }

    public String getResponse() {
        return response;
    }

    public String getState() {
        return state;
    }

    public int getStateId() {
        return stateId;
    }
}
