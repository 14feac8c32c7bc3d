/*
 * Declares Retrofit endpoints for the SIM-binding flow and the merchant info fetch, with every
 * return type and generic argument nullable. Status is checked by txnid header, either as a Call
 * that also sends a hashKey query or as an RxJava Flowable on another path. Binding is started
 * with simid, deviceid and installid headers plus a request body, and can be cancelled by posting
 * a LoginSimBindRequest. Callers must null-check each level of the wrapped result.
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
import io.reactivex.Flowable
import io.reactivex.Single

interface Auth2ApiService {

    @GET("v2/statuscheck/simbinding")
    fun checkSimbindingStatus(
        @Header("txnid") txnId: String?,
        @Query("hashKey") hashKey: String?
    ): Call<ApiResponse<SimbindingStatus?>?>?

    @POST("auth/v1/simbinding")
    fun initiateSimBinding(
        @Header("simid") simId: String?,
        @Header("deviceid") deviceID: String?,
        @Header("installid") installID: String?,
        @Body request: InitSimBindRequest?
    ): Single<Response<ApiResponse<InitSimBindData?>?>?>?

    @Marker
    @GET("v1/simbinding")
    fun checkSimBindStatus(
        @Header("txnid") txnId: String?
    ): Flowable<ApiResponse<SimBindingStatusData?>?>?

    @POST("v1/cancel/simbinding")
    fun cancelSimBind(
        @Body request: LoginSimBindRequest
    ): Single<Response<ApiResponse<Any?>?>?>?

    @GET("v3/getmerchantinfo")
    fun getUserInfo(): Single<ApiResponse<UserInfoData?>?>?
}
