/*
 * Retrofit interface with two form-encoded POST calls that both go to the same handshake endpoint.
 * They differ only in the response type the reply is parsed into, and the fields sent come
 * entirely from the caller's map.
 */
package com.dorvavo.app.appUseCases.txnsNSettlements.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import pending.PendingSettlementsResponse;

import details.SettlementDetailsResponse;

public interface PendingSettlementApi {

    @FormUrlEncoded
    @POST("handshake")
    Call<PendingSettlementsResponse> getPendingSettlements(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("handshake")
    Call<SettlementDetailsResponse> getSettlementDetails(@FieldMap Map<String, String> map);

}
