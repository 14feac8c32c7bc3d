/*
 * Wraps the psp_list array as the params of PspListRequest.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PspListHolder {
    /**
     * Starts as an empty list, so a missing psp_list key still gives a non-null list that callers
     * can add to.
     */
    @Expose
    @SerializedName("psp_list")
    private List<PspInfo> pspList = new ArrayList<>();

    public final List<PspInfo> getPspList() {
        return pspList;
    }
}
