package com.dorvavo.app2.appUseCases.common.api

import com.dorvavo.app2.helperPackages.network.models.ApiResponse
import com.dorvavo.widgets.models.CriticalCarouselData
import retrofit2.http.GET
import si.y_2

interface MaxApi {

    /**
     * Takes no parameters; result comes wrapped in ApiResponse, without the HTTP Response.
     */
    @GET("merchant/v1/homepage/carousel-info")
    fun getCriticalCarousel(): y_2<ApiResponse<CriticalCarouselData>>
}
