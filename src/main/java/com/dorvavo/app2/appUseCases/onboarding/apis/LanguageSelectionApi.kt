/*
 * Posts a string-to-string map to save the user's language and emits the raw Retrofit Response, so
 * the HTTP status stays visible.
 */
package com.dorvavo.app2.appUseCases.onboarding.apis

import api.response.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single

interface LanguageSelectionApi {

    /* API Method to update user selected language*/
    @POST("v1/saveLocalization")
    fun updateLanguage(
        @Body request: Map<String, String>
    ): Single<Response<ApiResponse<Any>>>
}
