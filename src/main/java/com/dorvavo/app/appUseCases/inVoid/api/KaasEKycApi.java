package com.dorvavo.app.appUseCases.inVoid.api;

import ekycrequest.KycRequest;
import ekycresponse.KycResponse;
import ekycresponse.KycSubmitResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The central e-KYC service: the session headers identify the merchant, so no token is passed.
 */
public interface KaasEKycApi {
    @Headers({"Content-Type: application/json"})
    @GET("ekyc/initiate")
    Call<KycResponse> initiateKyc();

    @Headers({"Content-Type: application/json"})
    @GET("v2/ekyc/initiate")
    Call<KycResponse> initiateKycV2();

    @Headers({"Content-Type: application/json"})
    @POST("ekyc/submit")
    Call<KycSubmitResponse> submitAadhaar(@Body KycRequest kycRequest);

    @Headers({"Content-Type: application/json"})
    @POST("v2/ekyc/submit")
    Call<KycSubmitResponse> submitAadhaarV2(@Body KycRequest kycRequest);
}
