package com.dorvavo.app2.appUseCases.onboarding.apis

import com.dorvavo.app2.helperPackages.network.models.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import reactive.ApiSingle

/**
 * The language choice is sent as a flat string-to-string map. The caller defines its keys.
 */
interface LanguageSelectionApi {

    /* API Method to update user selected language*/
    @POST("v1/saveLocalization")
    fun updateLanguage(
        @Body request: Map<String, String>
    ): ApiSingle<Response<ApiResponse<Any?>?>?>?
}
