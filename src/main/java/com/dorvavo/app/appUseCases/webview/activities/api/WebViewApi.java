/*
 * Retrofit service with two POST calls; their paths resolve against the base URL of the Retrofit
 * instance that builds it.
 */
package com.dorvavo.app.appUseCases.webview.activities.api;

import app.psp.PspResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WebViewApi {

    /**
     * Each map entry becomes one form-encoded field of the handshake request, and the reply is
     * parsed as a PspResponse.
     */
    @FormUrlEncoded
    @POST("handshake")
    Call<PspResponse> fetchPSPs(@FieldMap Map<String, String> params);

    /**
     * The map goes out as the JSON body with the token header, and the reply is left untyped as
     * Object.
     */
    @Headers("Content-Type: application/json")
    @POST("common/psp_response")
    Call<Object> recordTxn(@Header("token") String token, @Body HashMap<String, Object> body);

}
