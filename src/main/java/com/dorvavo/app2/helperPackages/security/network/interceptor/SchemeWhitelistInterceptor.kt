/*
 * Lets a request continue only if its URL scheme is one of the configured schemes, and fails it
 * otherwise.
 */
package com.dorvavo.app2.helperPackages.security.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class SchemeWhitelistInterceptor(private val whitelistedSchemes: Array<String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestedUrl = chain.request().url.toString()
        val requestedScheme = chain.request().url.scheme

        for (whitelistedScheme in whitelistedSchemes) {
            // The match is exact and case-sensitive.
            if (requestedScheme == whitelistedScheme) {
                return chain.proceed(chain.request())
            }
        }

        // An empty scheme list rejects every request.
        throw IOException("Scheme $requestedScheme not whitelisted")
    }
}
