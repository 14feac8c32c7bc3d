/*
 * Declares one Retrofit GET to "test", resolved against the base URL, emitting
 * ApiResponse<String>.
 */
package com.dorvavo.app2.helperPackages.network

import api.response.ApiResponse
import retrofit2.http.GET
import io.reactivex.Observable

interface TestService {
    @GET("test")
    fun getData(): Observable<ApiResponse<String>>
}
