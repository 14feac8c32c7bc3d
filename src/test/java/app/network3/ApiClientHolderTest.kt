package app.network3

import com.lokalise.sdk.o_2
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The localisation client's interceptors: SDK headers on its own paths, longer timeouts on retries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientHolderTest {
    private var seen: Request? = null
    private var connectTimeout = 0

    private fun send(interceptor: Interceptor, request: Request) {
        OkHttpClient.Builder().connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor { chain ->
                seen = chain.request()
                connectTimeout = chain.connectTimeoutMillis()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }.build().newCall(request).execute().close()
    }

    @Test
    fun sdkPathsGetTheHeadersAppendedAndOtherPathsPassUnchanged() {
        o_2(RuntimeEnvironment.getApplication())
        Locale.setDefault(Locale("hi", "IN"))
        val holder = ApiClientHolder()
        send(holder.HeaderInterceptor(), Request.Builder().url("https://api.example/v3/android/bundle")
            .header("X-Lokalise-Language", "en").build())
        val headers = seen!!.headers
        assertEquals(listOf("en", "hi"), headers.values("X-Lokalise-Language"))
        assertEquals("IN", headers["X-Lokalise-Region"])
        assertEquals("0", headers["X-Lokalise-Current-Bundle"])
        assertTrue(headers["User-Agent"]!!.startsWith("Lokalise SDK; 207; Android; "))

        send(holder.HeaderInterceptor(), Request.Builder().url("https://api.example/v3/ios/bundle").build())
        assertNull(seen!!.header("User-Agent"))
    }

    @Test
    fun eachRetryAddsTwoSecondsAndTheAttemptHeaderIsStripped() {
        val retry = ApiClientHolder().RetryInterceptor()
        send(retry, Request.Builder().url("https://api.example/x").header("INTERNAL_ATTEMPTS", "3").build())
        assertEquals(14000, connectTimeout)
        assertNull(seen!!.header("INTERNAL_ATTEMPTS"))
    }

    @Test(expected = NullPointerException::class)
    fun aRequestWithoutTheAttemptHeaderFails() {
        send(ApiClientHolder().RetryInterceptor(), Request.Builder().url("https://api.example/x").build())
    }
}
