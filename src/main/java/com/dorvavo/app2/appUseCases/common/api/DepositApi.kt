/*
 * Retrofit contract for the account endpoint, returning balance data inside ApiResponse and the
 * HTTP Response through one RxJava Single.
 */
package com.dorvavo.app2.appUseCases.common.api

import com.dorvavo.app2.appUseCases.common.models.BankingData
import api.response.ApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface DepositApi {

    @GET("dorvavo-account/v1/account")
    fun getBalanceInfo(@Query("balanceInfo") isBalanceInfo: Boolean = true): Single<Response<ApiResponse<BankingData>>>
}
