/*
 * Gson model for the payment options response. Balances and required amounts stay strings, so
 * callers parse them before comparing.
 */
package com.dorvavo.app.appUseCases.settings.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentOptions implements Serializable {

    /**
     * Kept as raw text, so a value such as "120" must be parsed before any arithmetic.
     */
    @SerializedName("loyaltyPoints")
    private String loyaltyPoints;

    @SerializedName("requireBPBalance")
    private String requireBPBalance;

    @SerializedName("bpBalance")
    private String bpBalance;

    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("optionToUse")
    private List<String> optionToUse;

    /**
     * Bound to "clubUser"; a missing key leaves it false, as with isFreeUser.
     */
    @SerializedName("clubUser")
    private boolean isClubUser;

    @SerializedName("isFreeUser")
    private boolean isFreeUser;

    @SerializedName("requireLoyaltyPoints")
    private String requireLoyaltyPoints;

    public String getBpBalance() {
        return bpBalance;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public List<String> getOptionToUse() {
        return optionToUse;
    }

    public String getRequireBPBalance() {
        return requireBPBalance;
    }

    public String getRequireLoyaltyPoints() {
        return requireLoyaltyPoints;
    }

    public boolean isClubUser() {
        return isClubUser;
    }

    public boolean isFreeUser() {
        return isFreeUser;
    }
}
