/*
 * Declares the Retrofit calls for settlement: reading the merchant's bank settlement settings with
 * the login token in a header, changing the settlement type through a form-encoded PUT, and
 * posting a form-encoded "handshake" request whose body is left untyped.
 */
package com.dorvavo.app.appUseCases.settlement.api;

import api.response.ApiResponse;
import settings.SettlementSettingsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface SettlementApi {

    /**
     * The login token goes in the "token" header, and the response wraps the settings in
     * ApiResponse.
     */
    @GET("getmerchantbanksetting")
    @Headers("Content-Type: application/json")
    Call<ApiResponse<SettlementSettingsResponse>> getSettlementSettings(
            @Header("token") String login_token
    );

    /**
     * Each map entry becomes one form field, and no token header is declared here.
     */
    @FormUrlEncoded
    @PUT("changesettlementtype")
    Call<ApiResponse<Object>> changeSettlementMode(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("handshake")
    Call<Object> raiseIssue(
            @FieldMap Map<String, String> params
    );
}
