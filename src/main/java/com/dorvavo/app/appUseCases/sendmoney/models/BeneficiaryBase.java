/*
 * Holds a payee's VPA and name as JSON fields, with getters that turn null into an empty string so
 * callers need no null check.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeneficiaryBase implements Serializable {

    /**
     * Package-private rather than private, so subclasses in this package such as PaymentTarget
     * read the raw value, which may be null, instead of getVpa's empty string.
     */
    @Expose
    @SerializedName("vpa")
    String vpa;

    @Expose
    @SerializedName("beneficiary_name")
    private String beneficiaryName;

    public String getBeneficiaryName() {
        return beneficiaryName == null ? "" : beneficiaryName;
    }

    public String getVpa() {
        return vpa == null ? "" : vpa;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }
}
