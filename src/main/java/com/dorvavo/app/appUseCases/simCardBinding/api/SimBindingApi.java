/*
 * Declares the Retrofit calls for SIM binding, each sending the login token in a "token" header.
 * One call starts a binding with a JSON body of nested string maps. Two calls cancel or poll a
 * binding by its request_id query parameter, and one checks status with a free-form JSON body.
 * Cancel and both status calls decode into ResponseSimBindingStatus.
 */
package com.dorvavo.app.appUseCases.simCardBinding.api;

import com.dorvavo.app.appUseCases.simCardBinding.models.ResponseInitiateSimBinding;
import com.dorvavo.app.appUseCases.simCardBinding.models.ResponseSimBindingStatus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SimBindingApi {
    @POST("sim_binding/initiate")
    @Headers("Content-Type: application/json")
    Call<ResponseInitiateSimBinding> initiateBinding(
            @Header("token") String token,
            @Body Map<String, HashMap<String, String>> body
    );

    @GET("sim_binding/cancel")
    @Headers("Content-Type: application/json")
    Call<ResponseSimBindingStatus> cancelBinding(
            @Header("token") String token, @Query("request_id") String requestId
    );

    @GET("sim_binding/status")
    @Headers("Content-Type: application/json")
    Call<ResponseSimBindingStatus> verifyBindingStatus(
            @Header("token") String token, @Query("request_id") String requestId
    );

    /**
     * Uses the same sim_binding/status path as verifyBindingStatus, but sends its parameters in a
     * POST body instead of the query string.
     */
    @POST("sim_binding/status")
    @Headers("Content-Type: application/json")
    Call<ResponseSimBindingStatus> checkBindingStatus(
            @Header("token") String token, @Body Map<String, Object> body
    );

}
