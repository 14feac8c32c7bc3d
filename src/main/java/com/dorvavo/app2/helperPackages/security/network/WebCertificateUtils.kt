/*
 * Checks a server against one fixed public-key pin by requesting the URL through a client from
 * Config that is built only for that URL's host, and reports the outcome as a BpSslResponse.
 * verifySSLPinning turns any exception thrown by the call into a Failure that carries the URL, and
 * handleSslPinningResponse sends each Failure to analytics. The HTTP status is never checked, so
 * any completed response counts as Success.
 */
package com.dorvavo.app2.helperPackages.security.network

import android.app.Activity
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.security.network.config.Config
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.net.URL
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response

object WebCertificateUtils {
    private const val TAG = "WebCertificateUtils"

    /**
     * Records an event only for a Failure with a non-null activity; Success and null inputs do
     * nothing.
     */
    fun handleSslPinningResponse(activity: Activity?, response: BpSslResponse?) {
        if (response is BpSslResponse.Failure && activity != null) {
            // Uses the class name when there is no message, e.g. "SSLPeerUnverifiedException".
            val cd = response.exception.message ?: response.exception.javaClass.simpleName
            AnalyticsManager.recordEventWithParams(
                "SSL_PINNING_FAILURE",
                mapOf(
                    "error" to cd,
                    "url" to response.url
                )
            )
        }
    }

    suspend fun verifySSLPinning(url: String): BpSslResponse {
        // A malformed URL throws here, before the try block, so the exception reaches the caller
        // instead of becoming a Failure.
        val domainName = URL(url).host
        val client = Config.createPinningOnlyOkHttpClient(
            domainName, "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ="
        )
        val request = Request.Builder().url(url).build()

        try {
            val response = withContext(Dispatchers.IO) {
                FirebasePerfOkHttpClient.execute(client.newCall(request))
            }

            // The Response is returned open, so the caller must close it.
            return BpSslResponse.Success(response)
        } catch (e: SSLPeerUnverifiedException) {
            e.message
            return BpSslResponse.Failure(url, e)
        } catch (e: Exception) {
            e.message
            return BpSslResponse.Failure(url, e)
        }
    }

    sealed class BpSslResponse {
        data class Success(val response: Response?): BpSslResponse()
        data class Failure(val url: String, val exception: Exception): BpSslResponse()
    }
}
