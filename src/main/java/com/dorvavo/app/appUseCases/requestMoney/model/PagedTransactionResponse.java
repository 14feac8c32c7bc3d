/*
 * Envelope for one page of transactions: data holds the TransactionPage, while current_page and
 * total_pages give the paging position.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.SerializedName;

public class PagedTransactionResponse extends BaseResponse {

    @SerializedName("data")
    private TransactionPage data;

    /**
     * These Integer wrappers stay null when their keys are absent, so check before unboxing them.
     */
    @SerializedName("current_page")
    private Integer currentPage;

    @SerializedName("total_pages")
    private Integer totalPages;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public TransactionPage getData() {
        return data;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
