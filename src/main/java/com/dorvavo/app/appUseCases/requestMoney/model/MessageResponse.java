/*
 * Envelope whose data key holds a MessageData, beside BaseResponse's message and success.
 */
package com.dorvavo.app.appUseCases.requestMoney.model;

import com.google.gson.annotations.SerializedName;

public class MessageResponse extends BaseResponse {

    @SerializedName("data")
    private MessageData data;

    public MessageData getData() {
        return data;
    }
}
