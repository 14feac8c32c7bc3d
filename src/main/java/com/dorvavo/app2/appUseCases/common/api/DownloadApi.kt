/*
 * Fetches a file from a URL the caller supplies; @Streaming leaves the body unbuffered for the
 * caller to read and close.
 */
package com.dorvavo.app2.appUseCases.common.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @GET
    @Streaming
    fun downloadFile(
        @Url downloadUrl: String
    ): Call<ResponseBody>
}
