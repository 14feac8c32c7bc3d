/*
 * Mutable holder for one bank account's details: bank name, branch, IFSC, account number,
 * beneficiary, mobile, image URL and a top flag. Values go in and out only through plain setters
 * and getters, with no checks, so any of them, null included, is stored as given.
 */
package com.dorvavo.app.appUseCases.registration.models;

// A class which represents an instance of bank item in bank list
public class BankItem {

    private String bankName;
    private String branch;
    private String ifsc;
    private String accNo;
    private String imageURL;
    private String beneficiaryName;
    /**
     * A primitive boolean, so it reads false until setIsTop is called. The getter is named
     * getIsTop rather than isTop, so bean-style tools see a property called isTop.
     */
    private boolean isTop;
    private String mobile;

    public String getAccNo() {
        return accNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBranch() {
        return branch;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getImageURL() {
        return imageURL;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setIsTop(boolean top) { isTop = top; }

    public void setMobile(String mobile) { this.mobile = mobile; }
}
