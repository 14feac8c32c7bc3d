package com.dorvavo.app.helperPackages.networking

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The merchant services on this machine, one for the sandbox: the application's start builds
 * MerchantApiCalls' clients once, so a test class that reaches them calls [answer] in its
 * @BeforeClass and runs in a sandbox of its own (its @Config names the networking package among
 * instrumentedPackages), whose first start then reads these URLs: key K is served under "/K/". A
 * request gets the answer [answer] gave for its path (query left out), else {}.
 */
object MerchantServer {
    private val answers = HashMap<String, String>()
    private val sent = LinkedBlockingQueue<RecordedRequest>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent.add(request)
                return MockResponse().setBody(answers[request.path!!.substringBefore('?')] ?: "{}")
            }
        }
        start()
    }

    /** Points the keys here and answers only [paths] (path to body) from now on. */
    fun answer(vararg paths: Pair<String, String>) {
        for (key in listOf("MERCHANT", "HANDSHAKE", "MERCHANT_TRANSACTION", "DEPOSIT", "PLOTLINE")) ApiUrls.setUrl(key, server.url("/$key/").toString())
        answers.clear()
        answers.putAll(paths)
        sent.clear()
    }

    /** The next request to [path], waiting up to five seconds. */
    fun take(path: String): RecordedRequest {
        while (true) {
            val request = sent.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no request to $path")
            if (request.path!!.substringBefore('?') == path) return request
        }
    }
}
