/*
 * One payment method read from JSON: name, description, offers, enable and default flags, balance,
 * amount limit, auth settings, the initiate_sb flag and the sb_link. The text getters turn null
 * into an empty string and getBalance turns null into 0. getSbDeeplink, getAuthType,
 * getAmountLimit and getSuggestionIntent return the raw field. isSelected and selectedPackage are
 * public fields with no annotations and no getters.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOption implements Serializable {

    /**
     * JSON key psps holds an array of strings; the field is null when the key is absent.
     */
    @Expose
    @SerializedName("psps")
    private String[] suggestionIntent;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("offers")
    private String offers;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("enable")
    private boolean isEnable;

    @Expose
    @SerializedName("initiate_sb")
    private boolean initiateSimBinding;

    @Expose
    @SerializedName("sb_link")
    private String sbDeeplink;

    @Expose
    @SerializedName("auth_required")
    private boolean authRequired;

    @Expose
    @SerializedName("auth_type")
    private String authType;

    @Expose
    @SerializedName("default")
    private boolean defaultValue;

    @Expose
    @SerializedName("balance")
    private Number balance;

    /**
     * The initializer runs because Gson uses the implicit no-arg constructor, so a missing
     * amount_limit reads as 0, not null.
     */
    @Expose
    @SerializedName("amount_limit")
    private Number amountLimit = 0;

    public boolean isSelected = false;

    public String selectedPackage;

    public Number getAmountLimit() {
        return amountLimit;
    }

    public String getAuthType() {
        return authType;
    }

    /**
     * For example, a missing balance key gives 0, so getBalance().doubleValue() is 0.0 rather than
     * a NullPointerException.
     */
    public Number getBalance() {
        return (balance == null) ? 0: balance;
    }

    public String getDescription() {
        return (description == null) ? "" : description;
    }

    public String getName() {
        return (name == null) ? "" : name;
    }

    public String getOffers() {
        return (offers == null) ? "" : offers;
    }

    public String getType() {
        return (type == null) ? "" : type;
    }

    public boolean isAuthRequired() {
        return authRequired;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isInitiateSimBinding() {
        return initiateSimBinding;
    }

    public String getSbDeeplink() {
        return sbDeeplink;
    }

    public String[] getSuggestionIntent() {
        return suggestionIntent;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setInitiateSimBinding(boolean initiateSimBinding) {
        this.initiateSimBinding = initiateSimBinding;
    }

    public void setSbDeeplink(String sbDeeplink) {
        this.sbDeeplink = sbDeeplink;
    }

    public void setSuggestionIntent(String[] suggestionIntent) {
        this.suggestionIntent = suggestionIntent;
    }
}
