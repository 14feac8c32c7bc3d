/*
 * Declares Retrofit endpoints for the SIM-binding flow with non-null result types. It covers
 * status checks, two ways to start binding, cancelling, and fetching merchant info. The status
 * check comes both as a Call that also sends a hashKey query and as an RxJava Observable. Binding
 * is started with simid, deviceid and installid headers plus an InitSimBindRequest body.
 */
package com.dorvavo.app2.appUseCases.onboarding.apis

import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindData
import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindRequest
import com.dorvavo.app2.appUseCases.onboarding.models.LoginSimBindRequest
import com.dorvavo.app2.appUseCases.onboarding.models.SimBindingStatusData
import com.dorvavo.app2.appUseCases.onboarding.models.SimbindingStatus
import com.dorvavo.app2.helperPackages.managers.user.UserInfoData
import api.response.ApiResponse
import core.Marker
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable
import io.reactivex.Single

interface AuthApiService {

    @GET("v2/statuscheck/simbinding")
    fun checkSimbindingStatus(
        @Header("txnid") txnId: String?,
        @Query("hashKey") hashKey: String?
    ): Call<ApiResponse<SimbindingStatus>>

    /**
     * initiateSimBinding and initiateAutoSimBinding take identical headers and bodies; only the
     * endpoint version differs.
     */
    @POST("v2/initiate/simbinding")
    fun initiateSimBinding(
        @Header("simid") simId: String?,
        @Header("deviceid") deviceID: String?,
        @Header("installid") installID: String?,
        @Body request: InitSimBindRequest?
    ): Single<Response<ApiResponse<InitSimBindData>>>

    @POST("v1/initiate/simbinding")
    fun initiateAutoSimBinding(
        @Header("simid") simId: String?,
        @Header("deviceid") deviceID: String?,
        @Header("installid") installID: String?,
        @Body request: InitSimBindRequest?
    ): Single<Response<ApiResponse<InitSimBindData>>>

    /**
     * Only checks the txnid header; this variant sends no hashKey.
     */
    @Marker
    @GET("v1/statuscheck/simbinding")
    fun checkSimBindStatus(
        @Header("txnid") txnId: String?
    ): Observable<ApiResponse<SimBindingStatusData>>

    /**
     * Returns the raw Response, so a failed HTTP status reaches the subscriber as data rather than
     * as an error.
     */
    @POST("v1/cancel/simbinding")
    fun cancelSimBind(
        @Body request: LoginSimBindRequest
    ): Single<Response<ApiResponse<Any>>>

    /**
     * Without a Response wrapper, Retrofit's RxJava adapter turns a non-2xx status into an error
     * on the Single.
     */
    @GET("v3/getmerchantinfo")
    fun getUserInfo(): Single<ApiResponse<UserInfoData>>
}
