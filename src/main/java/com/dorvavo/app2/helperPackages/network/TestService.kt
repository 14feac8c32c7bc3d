package com.dorvavo.app2.helperPackages.network

import api.response.ApiResponse
import retrofit2.http.GET
import io.reactivex.Observable as p_2

/**
 * "test" is resolved against the base URL of whichever Retrofit instance creates this service.
 */
interface TestService {
    @GET("test")
    fun getData(): p_2<ApiResponse<String>>
}
