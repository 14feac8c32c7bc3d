/*
 * Aggregates the BP card home-page payload: a balance block, a list of card items, an order card,
 * a gradient and an on-demand widget reused from the send-money models. It exposes only getters,
 * so it is read-only after Gson builds it.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyBanner;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of getbpbalance/homepage inside ApiResponse. Any field whose key is missing stays null.
 */
public class BPCardResponse implements Serializable {

    @SerializedName(value = "Balance" , alternate = "balance")
    BPCardBalanceModel balanceModel;

    /**
     * An empty JSON array gives an empty list, while an absent key leaves this null.
     */
    @SerializedName(value = "BPBItems" , alternate = "bpb_items")
    List<BPCardModel> bpCardModels;

    /**
     * Filled from the XCard or x_card key and exposed through getBpCardOrderModel.
     */
    @SerializedName(value = "XCard" , alternate = "x_card")
    BPCardOrderModel bpCardOrderModel;

    /**
     * Unlike the other fields, this one accepts only the single key bp_card_gradient, with no
     * alternate.
     */
    @SerializedName("bp_card_gradient")
    private BpGradientModel gradientModel;

    @SerializedName(value = "OnDemandWidget" , alternate = "on_demand_widget")
    private SendMoneyBanner demandWidgetData;

    public BPCardBalanceModel getBalanceModel() {
        return balanceModel;
    }

    public List<BPCardModel> getBpCardModels() {
        return bpCardModels;
    }

    public BPCardOrderModel getBpCardOrderModel() {
        return bpCardOrderModel;
    }

    public SendMoneyBanner getDemandWidgetData() {
        return demandWidgetData;
    }
    public  BpGradientModel getGradientModel(){
        return gradientModel;
    }
}
