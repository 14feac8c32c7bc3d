/*
 * A Retrofit interface with three pairs of endpoints, one pair under each of three path prefixes.
 * In each pair a GET starts the flow and returns a ResponseInititateNachModel, and a POST sends a
 * body map and returns a ResponseSubmitNachModel. Every call takes the access token as the "token"
 * header, so callers must have it before either request.
 */
package com.dorvavo.app.appUseCases.belbevel.taltaRo.api;

import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseInititateNachModel;
import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseSubmitNachModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TaltaroApi {

    @Headers("Content-Type: application/json")
    @GET("taltaro/initiate")
    Call<ResponseInititateNachModel> initiateNach(@Header("token") String accessToken, @Query("app_version") String appVersion, @Query("provider") String paymentProvider);

    @Headers("Content-Type: application/json")
    @GET("credit_line/taltaro/initiate")
    Call<ResponseInititateNachModel> initiateNachCreditLine(@Header("token") String accessToken, @Query("app_version") String appVersion, @Query("provider") String paymentProvider);

    /**
     * Unlike the other two initiate calls, this one takes no fixed app_version parameter. Each
     * entry in queryMap becomes its own query parameter next to provider, so callers choose which
     * keys are sent.
     */
    @Headers("Content-Type: application/json")
    @GET("bpenach/initiate")
    Call<ResponseInititateNachModel> initiatBPTaltaro(@Header("token") String accessToken, @QueryMap Map<String, Object> queryMap, @Query("provider") String paymentProvider);

    /**
     * The body map is written as the JSON request body by the Retrofit converter, one key per map
     * entry.
     */
    @Headers("Content-Type: application/json")
    @POST("taltaro/submit")
    Call<ResponseSubmitNachModel> submitNach(@Header("token") String accessToken, @Body Map<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("credit_line/taltaro/submit")
    Call<ResponseSubmitNachModel> submitNachCreditLine(@Header("token") String accessToken, @Body Map<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("bpenach/submit")
    Call<ResponseSubmitNachModel> submitBpTaltaro(@Header("token") String accessToken, @Body Map<String, Object> body);
}
