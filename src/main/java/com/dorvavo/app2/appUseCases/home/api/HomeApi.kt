package com.dorvavo.app2.appUseCases.home.api

import com.dorvavo.app2.appUseCases.home.models.FcmTokenRequest
import com.dorvavo.app2.appUseCases.home.models.HomePageData
import com.dorvavo.app2.appUseCases.home.models.ScheduleAppointmentRequest
import com.dorvavo.app2.appUseCases.home.models.ScheduledAppointmentData
import com.dorvavo.app2.appUseCases.home.models.ShowBannerData
import api.response.ApiResponse
import com.dorvavo.widgets.models.DodUpdateRequest
import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

import io.reactivex.Single

/**
 * HomeApi is used to define logics needed to communicate with the api
 */
interface HomeApi {
    /**
     * This function post fcm token for notifications
     */
    @PUT("v1/saveFCM")
    fun saveFcmToken(@Body request: FcmTokenRequest): Single<ApiResponse<Any>>

    /**
     * This function is using to update dod consent status
     */
    @POST("v1/dodConsent")
    fun updateDodConsent(@Body request: DodUpdateRequest): Single<Response<ApiResponse<Any>>>

    /**
     * This function is using to create appointment ticket
     */
    @POST("v1/freshbot/initCallback")
    fun createAppointmentTicket(@Body request: ScheduleAppointmentRequest): Single<Response<ApiResponse<ScheduledAppointmentData>>>

    /**
     * This function get banner status
     */
    @GET("v1/show-banner-status")
    fun getBannerStatus(): Single<Response<ApiResponse<ShowBannerData>>>

    /**
     * This function get home page data
     */
    @GET("v1/homepage/tabs")
    fun getHomeOptions(): Single<Response<ApiResponse<HomePageData>>>

    /**
     * This function get home page data
     */
    @GET("v1/homepage/loadHomepage")
    fun getHomePageWidget(): Single<Response<JsonObject>>
}
