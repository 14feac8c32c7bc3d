/*
 * Retrofit service for sign-up: one JSON POST to the relative path signup, with a token header and
 * a map body.
 */
package com.dorvavo.app.appUseCases.registration.api;

import com.dorvavo.app.appUseCases.registration.models.UserSignUp.ResponseUserSignUpData;

import api.response.ApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RegistrationApi {

    /**
     * The reply body is parsed into ApiResponse wrapping ResponseUserSignUpData; Call is lazy, so
     * nothing is sent until it is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("signup")
    Call<ApiResponse<ResponseUserSignUpData>> signUpUser(@Header("token") String token, @Body Map<String,Object> data);
}
