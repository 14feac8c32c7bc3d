/*
 * Declares OTP login endpoints: generate, resend and verify take map bodies, while the v4 login
 * takes a typed request. All of them emit the raw Retrofit Response.
 */
package com.dorvavo.app2.appUseCases.onboarding.apis

import com.dorvavo.app2.appUseCases.onboarding.models.LoginRequestOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.LoginVerifyOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.OtpLoginRequest
import api.response.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single

/**
 * Keeps Kotlin from turning Map<String, Any?> into wildcard types in the JVM signatures, so
 * Retrofit can find body converters for these parameters.
 */
@JvmSuppressWildcards
interface LoginOtpApi {

    @POST("v2/generateotp")
    fun requestOtp(
        @Body params: Map<String, String?>
    ): Single<Response<ApiResponse<LoginRequestOtpData>>>

    @POST("v2/resendotp")
    fun resendOtp(
        @Body params: Map<String, Any?>
    ): Single<Response<ApiResponse<LoginRequestOtpData>>>

    @POST("v3/otp/login")
    fun verifyOtp(
        @Body params: Map<String, Any?>?
    ): Single<Response<ApiResponse<LoginVerifyOtpData>>>

    @POST("v4/otp/login")
    fun otpLogin(
        @Body request: OtpLoginRequest?
    ): Single<Response<ApiResponse<LoginVerifyOtpData>>>
}
