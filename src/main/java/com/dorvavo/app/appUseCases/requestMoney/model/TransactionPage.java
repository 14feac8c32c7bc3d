/*
 * List of TransactionDetails entries carried as PagedTransactionResponse's data.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TransactionPage implements Serializable {

    /**
     * The JSON key txn fills txns. The list is null, not empty, when the key is absent.
     */
    @SerializedName("txn")
    private List<TransactionDetails> txns;

    public List<TransactionDetails> getTxns() {
        return txns;
    }

    public void setTxns(List<TransactionDetails> txns) {
        this.txns = txns;
    }
}
