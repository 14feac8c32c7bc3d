/*
 * A question and answer pair read from the JSON keys ques and ans, plus a public isOpen flag that
 * starts false.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaqItem implements Serializable {
    @SerializedName("ques")
    String header;

    @SerializedName("ans")
    String detail;

    public boolean isOpen = false;

    public FaqItem(String header, String detail) {
        this.header = header;
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public String getHeader() {
        return header;
    }

    /**
     * Gson uses this no-arg constructor, so a missing ques or ans key leaves an empty string
     * rather than null.
     */
    public FaqItem() {
        this("","");
    }
}
