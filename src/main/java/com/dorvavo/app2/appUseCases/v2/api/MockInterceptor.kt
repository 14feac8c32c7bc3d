/*
 * OkHttp interceptor that forwards each request down the chain unchanged and returns whatever
 * response comes back.
 */
package com.dorvavo.app2.appUseCases.v2.api

import android.content.Context
import com.dorvavo.app2.R
import okhttp3.Interceptor
import okhttp3.Response

class MockInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        chain.request()
        return response
    }

    /**
     * Returns the text of the raw view mock when the key is exactly "view", otherwise the default
     * mock response; use closes the reader after reading.
     */
    private fun readJsonFromFile(file: String): String {
        return if (file == "view") context.resources.openRawResource(R.raw.mocked_view_response)
            .bufferedReader().use { it.readText() } else context.resources.openRawResource(R.raw.mocked_response)
            .bufferedReader().use { it.readText() }
    }
}
