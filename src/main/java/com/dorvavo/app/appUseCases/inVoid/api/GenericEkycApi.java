/*
 * Retrofit interface for two calls that each send a token header: GET ekyc/initiate, which returns
 * a KycResponse, and POST ekyc/submit, which sends a KycRequest body and returns a
 * KycSubmitResponse. Both paths are relative, so they are appended to the path of the base URL.
 */
package com.dorvavo.app.appUseCases.inVoid.api;

import ekycrequest.KycRequest;
import ekycresponse.KycResponse;
import ekycresponse.KycSubmitResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GenericEkycApi {
  @Headers({"Content-Type: application/json"})
  @GET("ekyc/initiate")
  Call<KycResponse> initiateKyc(@Header("token") String token);

    @Headers({"Content-Type: application/json"})
    @POST("ekyc/submit")
    Call<KycSubmitResponse> submitAadhaar(@Header("token") String token, @Body KycRequest kycRequest);
}
