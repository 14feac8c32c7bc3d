/*
 * Passes requests through unchanged and reports certificate pin failures to analytics before
 * letting the failure continue to the caller.
 */
package com.dorvavo.app2.helperPackages.security.network.interceptor

import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Response

open class SslPinningInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: SSLPeerUnverifiedException) {
            // The "url" value is Request.toString(), which includes more than the URL itself.
            AnalyticsManager.recordEventWithParams("SSL_PINNING_FAILURE", mapOf(
                "error" to (e.message ?: e.javaClass.simpleName),
                "url" to chain.request().toString()
            ))
            e.message
            throw e
        }
    }

    companion object {
        private const val TAG = "SslPinningInterceptor App2"
    }
}
