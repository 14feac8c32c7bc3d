/*
 * Parameterless GET for the homepage carousel data, parsed into CriticalCarouselData inside
 * ApiResponse.
 */
package com.dorvavo.app2.appUseCases.common.api

import api.response.ApiResponse
import com.dorvavo.widgets.models.CriticalCarouselData
import retrofit2.http.GET
import io.reactivex.Single

interface MaxApi {

    @GET("merchant/v1/homepage/carousel-info")
    fun getCriticalCarousel(): Single<ApiResponse<CriticalCarouselData>>
}
