/*
 * Declares one Retrofit call that checks SIM-binding status for the transaction id sent in the
 * txnid header.
 */
package com.dorvavo.app2.appUseCases.onboarding.apis

import com.dorvavo.app2.appUseCases.onboarding.models.SimbindingStatus
import api.response.ApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface JourneyApiService {

    @GET("check-simbinding-status")
    fun checkOnlySimbindingStatus(@Header("txnid") txnId: String): Call<ApiResponse<SimbindingStatus>>

}
