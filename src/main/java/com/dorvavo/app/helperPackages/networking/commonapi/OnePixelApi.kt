package com.dorvavo.app.helperPackages.networking.commonapi

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The one-pixel event endpoint: each event's fields go as the query of one GET on its base URL. */
interface OnePixelApi {
    @GET(".")
    fun getOnePixel(@QueryMap params: Map<String, String>): Call<ResponseBody?>
}
