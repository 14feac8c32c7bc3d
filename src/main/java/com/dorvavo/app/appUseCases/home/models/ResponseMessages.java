/*
 * Decodes a reply that carries a success flag, a deeplink, a merchant_consent object read into
 * ConsentModel, and a list of MessageWidgetModel cards. Only success has a setter, so the other
 * fields are read-only once Gson fills them, and each is null when its key is missing.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMessages {

    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("merchant_consent")
    private ConsentModel consentModel;
    @SerializedName("success")
    private boolean success;
    @SerializedName("message_widget")
    private List<MessageWidgetModel> messageWidgetList;

    public ConsentModel getConsentModel() {
        return consentModel;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public List<MessageWidgetModel> getMessageWidgetList() {
        return messageWidgetList;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
