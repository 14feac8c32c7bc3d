/*
 * Gold-loan eligibility request; client is sent as an HTTP header rather than a query, and
 * Retrofit drops it when null.
 */
package com.dorvavo.app2.appUseCases.common.api

import api.response.ApiResponse
import com.dorvavo.widgets.models.GoldLoanWidgetData
import retrofit2.http.GET
import retrofit2.http.Header
import io.reactivex.Single

interface LoanMarketPlaceApi {
    @GET("gold-loan/eligibility")
    fun getGoldLoan(@Header("client") client: String?): Single<ApiResponse<GoldLoanWidgetData>>

}
