/*
 * Maps the rm_txn key inside TransactionResponse's data to one TransactionDetails, which is
 * readable only through getRm_txn.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionWrapper implements Serializable {

    @SerializedName("rm_txn")
    private TransactionDetails rm_txn;

    public TransactionDetails getRm_txn() {
        return rm_txn;
    }
}
