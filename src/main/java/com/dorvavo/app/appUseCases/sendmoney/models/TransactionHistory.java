/*
 * A list of TransactionInfo read from the txns key.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransactionHistory implements Serializable {

    @Expose
    @SerializedName("txns")
    private List<TransactionInfo> transactionInfos;

    public List<TransactionInfo> getTransactionInfos() {
        // A null list gives a new empty list on each call, and it is not stored, so anything added
        // to it is lost.
        return transactionInfos == null ? new ArrayList<>() : transactionInfos;
    }
}
