/*
 * Declares a Retrofit interface whose three calls all POST form-encoded field maps to the same
 * relative path "handshake". The shown calls differ only in the fields the caller puts in the map
 * and in the response type each is parsed into.
 */
package com.dorvavo.app.appUseCases.requestMoney.network;

import com.dorvavo.app.appUseCases.requestMoney.model.MessageResponse;
import com.dorvavo.app.appUseCases.requestMoney.model.PagedTransactionResponse;
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestMoneyApi {

    /**
     * Each method returns an unexecuted Call that the caller must enqueue or execute; the params
     * map becomes the form body.
     */
    @POST("handshake")
    @FormUrlEncoded
    Call<TransactionResponse> sentMoneyRequest(@FieldMap Map<String, String> params);

    @POST("handshake")
    @FormUrlEncoded
    Call<MessageResponse> sendReminder(@FieldMap Map<String, String> params);

    @POST("handshake")
    @FormUrlEncoded
    Call<PagedTransactionResponse> getTransactionList(@FieldMap Map<String, String> params);
}
