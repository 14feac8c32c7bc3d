/*
 * One transaction entry, used both in TransactionPage lists and in TransactionWrapper. It combines
 * the Transaction, the customer's CustomerDetails and KycInfo, read from the keys txn, user and
 * kyc.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionDetails implements Serializable {

    @SerializedName("txn")
    public Transaction txn;

    @SerializedName("user")
    public CustomerDetails user;

    /**
     * The key kyc fills kycModel. It has no setter, but the field is public.
     */
    @SerializedName("kyc")
    public KycInfo kycModel;

    public KycInfo getKycModel() {
        return kycModel;
    }

    public Transaction getTxn() {
        return txn;
    }

    public CustomerDetails getUser() {
        return user;
    }

    public void setTxn(Transaction txn) {
        this.txn = txn;
    }

    public void setUser(CustomerDetails user) {
        this.user = user;
    }
}
