/*
 * Fetches the banner list for a carousel: carouselId fills the path segment and merchantId is sent
 * as merchant_id, e.g. v1/banner/list/abc?merchant_id=42.
 */
package com.dorvavo.app2.appUseCases.common.api

import api.response.ApiResponse
import com.dorvavo.widgets.models.ImageCarouselData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface HubbleApi {

    @GET("v1/banner/list/{carouselId}")
    fun getCarouselBanners(
        @Path("carouselId") carouselId: String, @Query("merchant_id") merchantId: Long
    ): Single<ApiResponse<ImageCarouselData>>
}
