/*
 * Declares the Retrofit calls of the login flow. Each call posts a JSON body built from a map to
 * generateotp, login or resendotp and returns a Call wrapping ApiResponse. Requesting and
 * resending the OTP share ResponseRequestOtpData, while login returns ResponseLoginData.
 */
package com.dorvavo.app.appUseCases.login.api;

import com.dorvavo.app.appUseCases.login.models.ResponseLoginData;
import com.dorvavo.app.appUseCases.login.models.ResponseRequestOtpData;

import api.response.ApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginApi {
    @Headers("Content-Type: application/json")
    @POST("generateotp")
    Call<ApiResponse<ResponseRequestOtpData>> requestOtp(@Body Map<String, String> info);

    @Headers({"Content-Type: application/json"})
    @POST("login")
    Call<ApiResponse<ResponseLoginData>> verifyOtp(@Body Map<String, Object> info);

    @Headers({"Content-Type: application/json"})
    @POST("resendotp")
    Call<ApiResponse<ResponseRequestOtpData>> resendOtp(@Body Map<String, String> body);
}
