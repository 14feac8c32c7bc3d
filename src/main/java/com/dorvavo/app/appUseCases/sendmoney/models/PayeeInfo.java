/*
 * Describes who a finished transaction was paid to, read from the paid_to object inside
 * TransactionDetail. Most getters return the raw field, which may be null. getBankLogo turns null
 * into an empty string, and getPrimaryInfo picks one identifier to show.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayeeInfo implements Serializable {

    @SerializedName("account_no")
    String accountNumber;

    @SerializedName("mode")
    String paymentMode;

    @SerializedName("ifsc")
    String ifscCode;

    /**
     * A boxed Boolean, so it is null when the key is absent, and unboxing getPaidByDorvaVo's
     * result would then throw.
     */
    @SerializedName("bp")
    Boolean isPaidByDorvaVo;

    @SerializedName("bank_logo")
    String bankLogo;

    @SerializedName("beneficiary_name")
    String beneficiaryName;

    @SerializedName("mobile")
    String mobileNumber;

    @SerializedName("vpa")
    String vpa;

    @SerializedName("is_bp")
    String isDorvaVo;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankLogo() {
        return bankLogo == null ? "" : bankLogo;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getIsDorvaVo() {
        return isDorvaVo;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Boolean getPaidByDorvaVo() {
        return isPaidByDorvaVo;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * Takes the first valid value in the order account number, VPA, mobile, and only the account
     * number passes through ResponseUtils.maskAccount. With none valid it returns an empty string;
     * for example, a payee with only a mobile gets that mobile back.
     */
    public String getPrimaryInfo() {
        String primaryInfo = "";
        if (StringUtils2.isValidText(accountNumber)) {
            primaryInfo = ResponseUtils.maskAccount(accountNumber);
        } else if (StringUtils2.isValidText(vpa)) {
            primaryInfo = vpa;
        } else if (StringUtils2.isValidText(mobileNumber)) {
            primaryInfo = mobileNumber;
        }
        return primaryInfo;
    }

    public String getVpa() {
        return vpa;
    }
}
