package com.dorvavo.app.helperPackages.networking

import android.os.Looper
import com.dorvavo.app2.appUseCases.common.api.DownloadApi
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.io.File
import java.net.InetSocketAddress

/** A downloaded file is written to disk and reported; a failed download touches no file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileDownloadCallbackTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: HttpServer
    private val results = ArrayList<Any?>()

    @Before
    fun serve() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path == "/qr.png"
            val body = "PNG bytes".toByteArray()
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) body.size.toLong() else -1)
            if (found) exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun download(path: String) {
        val base = "http://127.0.0.1:${server.address.port}/"
        val api = Retrofit.Builder().baseUrl(base).build().create(DownloadApi::class.java)
        api.downloadFile(base + path).enqueue(
            FileDownloadCallback({ results.add(it) }, ErrorCallback<Any> { results.add(it) }, base + path, folder.root.path, "qr.png")
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aDownloadIsSavedUnderItsNameAndReported() {
        download("qr.png")

        assertEquals(listOf<Any?>(true), results)
        assertEquals("PNG bytes", File(folder.root, "qr.png").readText())
    }

    @Test
    fun aFailedDownloadIsReportedAndWritesNothing() {
        download("missing.png")

        assertTrue(results.single() is Throwable)
        assertFalse(File(folder.root, "qr.png").exists())
    }
}
