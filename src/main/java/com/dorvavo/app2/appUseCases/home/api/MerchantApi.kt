package com.dorvavo.app2.appUseCases.home.api

import com.dorvavo.app2.appUseCases.common.models.NotificationConfigRequest
import com.dorvavo.app2.appUseCases.home.models.CheckReferralCodeData
import com.dorvavo.app2.appUseCases.home.models.ReferAcknowledgeData
import com.dorvavo.app2.appUseCases.home.models.ReferPopUpData
import api.response.ApiResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Single

/**
 * MerchantApi is used to define logics needed to communicate with the api
 */
interface MerchantApi {

    /**
     * This function update notification setting
     */
    @POST("max/v1/notifications")
    fun updateNotificationStatus(@Body request: NotificationConfigRequest): Single<Response<ResponseBody>>

    /**
     * This function get refer and earn status
     */
    @GET("merchant-notification/banner")
    fun showReferPopUp(@Query("tag") tag: String): Single<ApiResponse<ReferPopUpData>>

    /**
     * This function is using to acknowledge banner of refer and earn
     */
    @PATCH("merchant-notification/banner/acknowledge")
    fun acknowledgeReferralBanner(@Body data: ReferAcknowledgeData): Single<Response<Any>>

    /**
     * This function check refer code
     */
    @POST("max/v1/signup/referral")
    fun checkReferralCode(@Body data: CheckReferralCodeData): Single<Response<ApiResponse<String>>>
}
