/*
 * Rejects any request whose host matches none of the configured domains, before it reaches the
 * network.
 */
package com.dorvavo.app2.helperPackages.security.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class DomainWhitelistInterceptor(private val whitelistedDomains: Array<String>) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestedUrl = chain.request().url.toString()
        val requestedDomain = chain.request().url.host

        for (whitelistedDomain in whitelistedDomains) {
            // The leading dot admits "api.bank-dashboard.example" but rejects
            // "xbank-dashboard.example".
            if (requestedDomain == whitelistedDomain || requestedDomain.endsWith(".$whitelistedDomain")) {
                return chain.proceed(chain.request())
            }
        }

        // An empty whitelist rejects every request. The IOException reaches the caller as a failed
        // call.
        throw IOException("Domain $requestedDomain not whitelisted")
    }
}
