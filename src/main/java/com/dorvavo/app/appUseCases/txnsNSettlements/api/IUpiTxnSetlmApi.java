/*
 * Retrofit interface with one GET call to getbpbalance/breakup, which returns a SummaryData
 * payload wrapped in an ApiResponse.
 */
package com.dorvavo.app.appUseCases.txnsNSettlements.api;

import api.response.ApiResponse;

import app.model.settlement.SummaryData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IUpiTxnSetlmApi {

    @GET("getbpbalance/breakup")
    Call<ApiResponse<SummaryData>> getTodaysCollection();

}
