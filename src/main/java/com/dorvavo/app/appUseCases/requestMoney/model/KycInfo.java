/*
 * KYC block of a TransactionDetails entry, read from the keys status and kyc_url.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KycInfo implements Serializable {

    @SerializedName("status")
    public Integer status;

    /**
     * The key kyc_url fills kycDeepLink. Both fields are public, so they can be changed without
     * the setters.
     */
    @SerializedName("kyc_url")
    public String kycDeepLink;

    public String getKycDeepLink() {
        return kycDeepLink;
    }

    public Integer getStatus() {
        return status;
    }

    public void setKycDeepLink(String kycDeepLink) {
        this.kycDeepLink = kycDeepLink;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
