/*
 * A payee suggested by the server: PaymentTarget's fields plus a bank logo, a suggestion message,
 * a verified flag, a show-other-options flag and an amount.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestedBeneficiaryInfo extends PaymentTarget {

    @Expose
    @SerializedName("bank_logo")
    private String bankLogo;

    @Expose
    @SerializedName("suggestion_message")
    private String suggestionMessage;

    @Expose
    @SerializedName("beneficiary_verified")
    private boolean beneficiaryVerified;

    /**
     * Both initializers run because Gson uses the implicit no-arg constructor, so missing keys
     * give false and 0. getAmount returns the raw field without a null check.
     */
    @Expose
    @SerializedName("show_other_options")
    private boolean showOtherOptions = false;

    @Expose
    @SerializedName("amount")
    private Number amount = 0;

    public Number getAmount() {
        return amount;
    }

    public String getBankLogo() {
        return bankLogo == null ? "" : bankLogo;
    }

    public String getSuggestionMessage() {
        return suggestionMessage == null ? "" : suggestionMessage;
    }

    public boolean isBeneficiaryVerified() {
        return beneficiaryVerified;
    }

    public boolean isShowOtherOptions() {
        return showOtherOptions;
    }
}
