/*
 * Retrofit contract that POSTs a JSON map of string pairs to lending/algo360_logs, sending the
 * given string as the "token" header and returning the raw response body.
 */
package com.dorvavo.app.appUseCases.lending.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface Algo360LogsApi {
    @Headers("Content-Type: application/json")
    @POST("lending/algo360_logs")
    fun logAlgo360Callback(
        @Header("token") visa: String,
        @Body params: Map<String, String>
    ): Call<ResponseBody>
}
