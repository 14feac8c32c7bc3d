/*
 * Retrofit endpoint for loan eligibility iframe data; a null client leaves the client query
 * parameter out.
 */
package com.dorvavo.app2.appUseCases.common.api

import com.dorvavo.app2.appUseCases.common.models.EasyLoansApiData
import api.response.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface EasyLoansApi {

    @GET("lending/getEligibilityIframe")
    fun getEasyLoans(@Query("client") client: String?): Single<ApiResponse<EasyLoansApiData>>

}
