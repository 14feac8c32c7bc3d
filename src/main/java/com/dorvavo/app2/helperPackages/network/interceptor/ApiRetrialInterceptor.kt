/*
 * Retries HTTP calls whose URL contains one of a fixed set of endpoint fragments when they come
 * back with a 502, 503 or 504. intercept makes the first call and, on such a code, closes that
 * response and blocks on a Single built by executeWithRetries. executeWithRetries proceeds on the
 * io scheduler and sends unsuccessful responses to handleRetry, which waits a backoff and calls
 * executeWithRetries again with attempt plus one. IOExceptions inside that chain are retried after
 * a 30-second wait while attempt is below 3. An SSLPeerUnverifiedException is reported to
 * AnalyticsManager and rethrown.
 */
package com.dorvavo.app2.helperPackages.network.interceptor

import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager

import io.reactivex.internal.operators.single.SingleError
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleResumeNext

import java.io.IOException
import java.net.HttpURLConnection.HTTP_BAD_GATEWAY
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_GATEWAY_TIMEOUT
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.math.pow

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

import okio.Buffer

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ApiRetrialInterceptor : Interceptor {
    companion object {
        /**
         * Each of these three helpers only forwards: the first two apply the given function to the
         * value, and the third calls proceed on the chain.
         */
        @JvmStatic fun invokeRetryChain(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun invokeErrorStep(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun proceedWithChain(chain: RealInterceptorChain, request: Request) = chain.proceed(request)
        private const val TAG = "ApiRetrialInterceptor"

        /**
         * Matched by substring anywhere in the full URL string, query included, so any URL
         * containing one of these fragments qualifies.
         */
        private val API_ENDPOINTS = listOf(
            "ui/v1/home",
            "ui/v1/all-products",
            "ui/v1/profile",
            "ui/v1/home/view")

        /**
         * These codes both trigger a retry and select the exponential branch of getBackoffDelay.
         */
        private val SERVER_HTTP_CODES =
                listOf(HTTP_BAD_GATEWAY, HTTP_UNAVAILABLE, HTTP_GATEWAY_TIMEOUT)

        private val NO_RETRIAL_HTTP_CODES = listOf(HTTP_UNAUTHORIZED, HTTP_FORBIDDEN, HTTP_NOT_FOUND)
    }

    private fun checkRetryEndpoint(url: String): Boolean {
        return API_ENDPOINTS.any { url.contains(it) }
    }

    /**
     * attempt counts calls made after the first one. Starting from 1 in intercept, server errors
     * lead to waits of 3 s and 9 s, giving at most four calls before the last response is returned
     * as-is.
     */
    private fun executeWithRetries(
        request: Request, chain: RealInterceptorChain, attempt: Int, response: Response? = null
    ): Single<Response> {
        // Execute the request on the scheduler
        val task = SingleFromCallable(Callable { chain.proceed(request) })
                .subscribeOn(
                    Schedulers.io()
                )

        // Responses in the 2xx range pass straight through; every other code goes to handleRetry,
        // which retries only the server codes.
        val handled = SingleFlatMap<Response, Response>(task) { rsp ->
            if (rsp.isSuccessful) {
                Single.just(rsp)
            } else {
                handleRetry(rsp, request, chain, attempt)
            }
        }

        // Errors from this call and from nested retries both arrive here, because each retry is
        // flat-mapped into the same chain.
        return SingleResumeNext<Response>(handled) { error ->
            when {
                // SSLPeerUnverifiedException is an IOException, so it is also retried here before
                // it reaches intercept.
                error is IOException && attempt < 3 -> {
                    // Retry after a backoff delay on network failures
                    SingleFlatMap<Long, Response>(Single.timer(getBackoffDelay(attempt, null), TimeUnit.SECONDS)) {
                        executeWithRetries(request, chain, attempt + 1)
                    }
                }

                else -> {
                    // Any other error, or an IOException at attempt 3, is re-emitted unchanged.
                    SingleError<Response>(Callable { error })
                }
            }
        }
    }

    /**
     * With a server code the delay is 3^attempt seconds (attempt 1 gives 3, attempt 2 gives 9),
     * capped at Int.MAX_VALUE. Any other code, or null, gives 30.
     */
    internal fun getBackoffDelay(
        attempt: Int, httpResponseCode: Int?
    ): Long {
        return when {
            httpResponseCode in SERVER_HTTP_CODES -> {
                val delay = 3.0.pow(attempt.toDouble()).toLong()
                if (delay > Int.MAX_VALUE) Int.MAX_VALUE.toLong()
                else delay

            }
            else -> 30
        }
    }

    internal fun handleRetry(
        response: Response, request: Request, chain: RealInterceptorChain, attempt: Int
    ): Single<Response> {
        val httpResponseCode = response.code

        /**
         * Retrial on server errors, up to 3 attempts
         */
        return when {
            // Retry on specific HTTP error codes (server errors like 502, 503, 504) and check attempt limit
            httpResponseCode in SERVER_HTTP_CODES && attempt < 3 -> {
                // The body is only consumed when retrying, so a returned response keeps it
                val safeResponseBody = response.body?.string()
                // Read after the body so the wait is computed from the same attempt that is about
                // to be incremented.
                val delay = getBackoffDelay(attempt, httpResponseCode)
                SingleFlatMap<Long, Response>(Single.timer(delay, TimeUnit.SECONDS)) { // Retry the request with exponential backoff
                    executeWithRetries(
                        rebuildRequestWithBody(request, safeResponseBody),
                        chain,
                        attempt + 1,
                    )
                }
            }

            // Do not retry on other HTTP codes or after reaching max attempts
            else -> {
                // At attempt 3 a server error lands here too, so callers receive the last error
                // response with its body unread.
                Single.just(response)
            }
        }

    }

    private fun logRequest(chain: Interceptor.Chain) {
        try {
            val requestBody = chain.request().body
            // A null or non-multipart body makes this cast throw, which sends control to the catch
            // block.
            val multipartBody = requestBody as MultipartBody
            printMultipartBody(multipartBody)
        } catch (e: Exception) {
            chain.request().headers
            chain.request().body
        }
    }

    private fun printMultipartBody(multipartBody: MultipartBody) {
        for (part in multipartBody.parts) {
            val headers = part.headers
            if (headers != null) {
                val size = headers.size
                for (i in 0 until size) {
                    headers.name(i)
                    headers.value(i)
                }
            }

            // Each part body is written into an okio Buffer so it can be read back as a UTF-8
            // string.
            val buffer = Buffer()
            val body = part.body
            body.writeTo(buffer)
            val charset = StandardCharsets.UTF_8
            buffer.readString(charset)
        }
    }

    private fun rebuildRequestWithBody(
        originalRequest: Request,
        body: String?,
    ): Request {
        // The request comes from the original's builder, so URL, method, headers and body match
        // the original.
        return originalRequest.newBuilder().build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            val response = chain.proceed(request)
            if (checkRetryEndpoint(request.url.toString())) {
                if (response.code in SERVER_HTTP_CODES) {
                    // The first response is closed before retrying so its connection is released.
                    response.close()
                    // The cast requires OkHttp to pass its own chain implementation; any other
                    // chain throws ClassCastException.
                    val singleExecutionResult =
                            executeWithRetries(request, chain as RealInterceptorChain, 1, response)
                    // Block until the retried request completes
                    val observer = io.reactivex.internal.observers.BlockingMultiObserver<Response>()
                    singleExecutionResult.subscribe(observer)
                    try {
                        observer.blockingGet() as Response
                    } catch (e: RuntimeException) {
                        // blockingGet wraps checked exceptions in a RuntimeException, so an
                        // IOException cause is unwrapped so that OkHttp callers see an
                        // IOException.
                        throw (e.cause as? IOException) ?: e
                    }
                } else {
                    response
                }
            } else {
                response
            }
        } catch (e: SSLPeerUnverifiedException) {
            // SSL Pinning failure — log to analytics, do not retry
            AnalyticsManager.recordEventWithParams(
                "SSL_PINNING_FAILURE",
                mapOf(
                    "error" to (e.message ?: e.javaClass.simpleName),
                    "url" to chain.request().toString()
                )
            )
            // Rethrowing after recording the event keeps the call failing for its caller.
            throw e
        }
    }
}
