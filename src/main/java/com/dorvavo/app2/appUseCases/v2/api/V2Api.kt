/*
 * Retrofit interface for the v2 UI endpoints. The home, widget-by-id and profile calls return
 * RxJava Singles of the raw Retrofit Response around an ApiV2Response envelope. All-products is a
 * suspend call returning the same kind of Response, and the consent post returns a plain Call with
 * an unparsed body.
 */
package com.dorvavo.app2.appUseCases.v2.api

import com.dorvavo.app2.appUseCases.v2.models.AllProductsResponse
import com.dorvavo.app2.appUseCases.v2.models.MerchantProfileResponse
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import sdk.annotation.TypeOrMethodMarker
import io.reactivex.Single

/**
 * Keeps Kotlin from emitting wildcard generic types, which Retrofit rejects for parameter types
 * such as the List<Map<String, String>> body.
 */
@JvmSuppressWildcards
interface V2Api {
    @GET("ui/v1/home")
     fun fetchHomeDetails(): Single<Response<ApiV2Response<HomeResponse>>>

    @GET("ui/v1/home/view")
     fun fetchWidgetByIds(@Query("id") id: String): Single<Response<ApiV2Response<List<SubWidgetModel>>>>

    @GET("ui/v1/all-products")
    suspend fun fetchAllProducts(): Response<ApiV2Response<AllProductsResponse>>

    @GET("ui/v1/profile")
    fun fetchMerchantProfile():Single<Response<ApiV2Response<MerchantProfileResponse>>>


    @POST("max/user-consent")
    @TypeOrMethodMarker
    fun postOnePixelEvent(@Body params: List<Map<String, String>>): Call<ResponseBody>
}
