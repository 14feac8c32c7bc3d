/*
 * Gson-mapped sign-up result that RegistrationApi.signUpUser returns inside ApiResponse; it
 * implements Serializable.
 */
package com.dorvavo.app.appUseCases.registration.models.UserSignUp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseUserSignUpData implements Serializable {



    @SerializedName("deeplink")
    private String deeplink;

    /**
     * A primitive int, so a missing merchantID key leaves 0 rather than null. deeplink has no
     * setter, so only Gson's reflection fills it.
     */
    @SerializedName("merchantID")
    private int merchantID;

    @SerializedName("mid")
    private String mid;

    public String getDeeplink() {
        return deeplink;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public String getMid() {
        return mid;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
