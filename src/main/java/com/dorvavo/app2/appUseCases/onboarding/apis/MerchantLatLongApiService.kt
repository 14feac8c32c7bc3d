/*
 * Posts the merchant's latitude and longitude and returns the unparsed ResponseBody in a Call,
 * leaving reading and closing it to the caller.
 */
package com.dorvavo.app2.appUseCases.onboarding.apis

import com.dorvavo.app2.appUseCases.onboarding.models.MerchantLatLongRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface MerchantLatLongApiService {

    @POST("v2/update-lat-lng")
    fun updateMerchantLatLong(
        @Body body: MerchantLatLongRequest
    ): Call<ResponseBody>
}
