/*
 * Holds an optional OkHttp client and two interceptors for it. HeaderInterceptor adds a fixed set
 * of identifying headers and a User-Agent only to requests whose encoded path contains "android/",
 * and passes every other request through untouched. RetryInterceptor reads an internal attempt
 * count from a request header, strips that header, and lengthens the connect, read and write
 * timeouts for that one call before proceeding.
 */
package app.network3

import android.os.Build
import com.lokalise.sdk.a_2
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class ApiClientHolder {
    var client: OkHttpClient? = null

    inner class HeaderInterceptor : Interceptor {
        /**
         * Built once per interceptor instance, so the values read from a_2 and Build are fixed
         * when the interceptor is constructed.
         */
        val userAgent: String = "Lokalise SDK; 207; " +
                "Android; " +
                a_2.j.value + "; " +
                a_2.k.value + "; " +
                a_2.e_4.value + "; " +
                Build.MODEL + " (" + Build.DEVICE + "); " +
                Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ");"

        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            val request = chain.request()
            val path = request.url.encodedPath
            // This is a case-sensitive substring test, so a path such as /x/android/y matches
            // wherever the segment appears.
            return if (path.contains("android/", false)) {
                val requestWithUserAgent = request.headers.newBuilder()
                requestWithUserAgent.add("X-Lokalise-Api-Key", a_2.m)
                requestWithUserAgent.add("X-Lokalise-Project-Id", a_2.n)
                requestWithUserAgent.add("X-Lokalise-Prerelease", 0.toString())
                requestWithUserAgent.add("X-Lokalise-Current-Bundle", a_2.o.toString())
                requestWithUserAgent.add("X-Lokalise-Language", a_2.e_4.value)
                requestWithUserAgent.add("X-Lokalise-Region", a_2.f_4.value)
                requestWithUserAgent.add("X-Lokalise-App-Language", a_2.g_4.value)
                requestWithUserAgent.add("X-Lokalise-Device-Language", a_2.h_4.value)
                requestWithUserAgent.add("X-Lokalise-SDK-Build", a_2.i_3.value)
                requestWithUserAgent.add("X-Lokalise-App-Build", a_2.k.value)
                requestWithUserAgent.add("X-Lokalise-UID", a_2.f())
                // addUnsafeNonAscii is used because Build.MODEL or Build.DEVICE may contain
                // characters that add() would reject.
                requestWithUserAgent.addUnsafeNonAscii("User-Agent", userAgent)

                val newRequest = request.newBuilder().headers(requestWithUserAgent.build()).build()
                chain.proceed(newRequest)
            } else {
                chain.proceed(request)
            }
        }
    }

    inner class RetryInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The header must be present and numeric, or this line throws; it is removed below so
            // the request passed on no longer carries it.
            val attempts = request.header("INTERNAL_ATTEMPTS")!!.toInt()
            val newRequest = request.newBuilder().removeHeader("INTERNAL_ATTEMPTS").build()
            // Each attempt beyond the first adds 2000 ms to every timeout: with attempts = 3 and a
            // 10000 ms read timeout, the read timeout becomes 14000 ms, while attempts = 1 leaves
            // all three unchanged.
            return chain
                .withConnectTimeout((chain.connectTimeoutMillis() + (attempts - 1) * 2000), TimeUnit.MILLISECONDS)
                .withReadTimeout((chain.readTimeoutMillis() + (attempts - 1) * 2000), TimeUnit.MILLISECONDS)
                .withWriteTimeout((chain.writeTimeoutMillis() + (attempts - 1) * 2000), TimeUnit.MILLISECONDS)
                .proceed(newRequest)
        }
    }
}
