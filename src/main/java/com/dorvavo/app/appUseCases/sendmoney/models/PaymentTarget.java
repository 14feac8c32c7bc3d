/*
 * Payee fields for server calls: IFSC, account number, mobile, mode and intent, on top of the VPA
 * and name from BeneficiaryBase. The getters turn null into an empty string. Two methods choose
 * which identifier to display, and they differ only in whether mobile or VPA comes second.
 * SendMoneyParams and SuggestedBeneficiaryInfo extend this type, and ValidBeneficiaryRequest sends
 * it as its params.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.dorvavo.app.appUseCases.requestMoney.model.Customer;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentTarget extends BeneficiaryBase {
    @Expose
    @SerializedName("ifsc")
    private String ifsc;

    @Expose
    @SerializedName("account_no")
    private String account;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("mode")
    private String mode;

    @Expose
    @SerializedName("intent")
    private String intent;

    public String getAccount() {
        return (account == null) ? "" : account;
    }

    /**
     * Checks account, then mobile, then VPA; the first valid one wins and the rest are ignored.
     * The callback runs only on the account branch, before masking, so it must be non-null
     * whenever the account may be valid. For example, an empty account with mobile and VPA both
     * set returns the mobile and never calls the callback.
     */
    public String getAccountMobVpa(Runnable onAccountFoundCb) {
        String primary = "";
        if (StringUtils2.isValidText(account)) {
            onAccountFoundCb.run();
            primary = ResponseUtils.maskAccount(account);
        } else if (StringUtils2.isValidText(mobile)) {
            primary = mobile;
        } else if (StringUtils2.isValidText(vpa)) {
            primary = vpa;
        }
        return primary;
    }

    /**
     * Same as getAccountMobVpa except that VPA comes before mobile, so with both set this returns
     * the VPA.
     */
    public String getAccountVpaMob(Runnable onAccountFoundCb) {
        String primary = "";
        if (StringUtils2.isValidText(account)) {
            onAccountFoundCb.run();
            primary = ResponseUtils.maskAccount(account);
        } else if (StringUtils2.isValidText(vpa)) {
            primary = vpa;
        } else if (StringUtils2.isValidText(mobile)) {
            primary = mobile;
        }
        return primary;
    }

    public String getIfsc() {
        return (ifsc == null) ? "" : ifsc;
    }

    public String getIntent() {
        return intent == null? "" : intent;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getMode() {
        return mode == null? "" : mode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    /** A contact picked from the phone book: paid by name and mobile number. */
    public void setContact(Customer contact) {
        // Only the name and mobile change; a valid account set earlier still wins in both
        // getAccount methods.
        setBeneficiaryName(contact.getName());
        setMobile(contact.getPhoneNumber());
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
