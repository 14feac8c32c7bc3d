package com.dorvavo.app2.helperPackages.network.interceptor

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home feed's calls are tried again after a gateway error; other calls and other errors are not. */
class ApiRetrialInterceptorTest {
    private val server = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(ApiRetrialInterceptor()).build()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        server.shutdown()
    }

    private fun call(path: String) = client.newCall(Request.Builder().url(server.url(path)).build()).execute()

    @Test
    fun aGatewayErrorOnTheHomeFeedIsTriedAgain() {
        server.enqueue(MockResponse().setResponseCode(502).setBody("<html>Bad gateway</html>"))
        server.enqueue(MockResponse().setBody("feed"))
        assertEquals("feed", call("/api/ui/v1/home").body!!.string())
        assertEquals(2, server.requestCount)
    }

    @Test
    fun otherCallsAndOtherErrorsAreNotTriedAgain() {
        server.enqueue(MockResponse().setResponseCode(502))
        server.enqueue(MockResponse().setResponseCode(404))
        assertEquals(502, call("/merchant/user").code)
        assertEquals(404, call("/api/ui/v1/profile").code)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun retriesThatLoseTheConnectionFailWithAnIOException() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        server.enqueue(MockResponse().setResponseCode(503))
        (server.dispatcher as QueueDispatcher).setFailFast(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))
        var error: Throwable? = null
        val caller = thread { error = runCatching { call("/api/ui/v1/home") }.exceptionOrNull() }
        while (caller.isAlive) {
            clock.advanceTimeBy(30, TimeUnit.SECONDS)
            caller.join(20)
        }
        assertTrue(error.toString(), error is IOException)
    }
}
