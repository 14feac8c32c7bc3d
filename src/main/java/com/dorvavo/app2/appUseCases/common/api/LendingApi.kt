/*
 * Retrofit lending endpoints, each emitting once through an RxJava Single. Merchant loans arrive
 * with the full HTTP Response so status and headers can be checked, banner consumption posts the
 * request as the body and returns the raw ResponseBody, and milestone eligibility comes unwrapped
 * from ApiResponse.
 */
package com.dorvavo.app2.appUseCases.common.api

import com.dorvavo.app2.appUseCases.common.models.LoanApiData
import api.response.ApiResponse
import com.dorvavo.widgets.models.EasyLoansConsumedRequest
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Single

interface LendingApi {

    @GET("lending/merchant_loans")
    fun getMerchantLoans(): Single<Response<LoanApiData>>

    @POST("lending/iframeBannerConsumed")
    fun postIframeBannerConsumed(@Body request: EasyLoansConsumedRequest): Single<ResponseBody>

    @GET("milestone/eligibility")
    fun getMilestoneEligibility(): Single<ApiResponse<MilestoneEligibilityWidgetData>>
}
