/*
 * Declares the same initiate and submit calls as GenericEkycApi, but the paths start with "/".
 * Retrofit therefore resolves them from the host root and drops any path in the base URL, so both
 * always hit /lending/credit_line/ekyc/… on that host.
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

public interface eKycApi {
  @Headers({"Content-Type: application/json"})
  @GET("/lending/credit_line/ekyc/initiate")
  Call<KycResponse> initiateKyc(@Header("token") String token);

    @Headers({"Content-Type: application/json"})
    @POST("/lending/credit_line/ekyc/submit")
    Call<KycSubmitResponse> submitAadhaar(@Header("token") String token, @Body KycRequest kycRequest);
}
