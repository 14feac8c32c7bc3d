package app.config

import android.os.Looper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web screens' routes: fetched from the routing service (the dev console's URL setting points it here), kept, and read back from the file cache. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class ConfigRepositoryTest {
    private val server = MockWebServer()
    private val loaded = AtomicInteger()
    private val failed = AtomicInteger()

    private fun until(done: () -> Boolean) {
        repeat(200) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(done())
    }

    private fun cache() = File(DorvaVoApplication.appContext.filesDir, "bp_api_cache/routing.json")

    private fun load() {
        ConfigRepository.routes = null
        ConfigRepository.loadRoutes({ loaded.incrementAndGet() }, { failed.incrementAndGet() })
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun routesComeFromTheServiceAndLaterFromTheCacheWhenTheServiceFails() {
        ApiUrls.setUrl("ROUTING", server.url("/cfg/").toString())
        server.enqueue(MockResponse().setBody("""{"routes":{"kyc":{"url":"https://p.example/kyc","active":true}}}"""))
        load()
        until { loaded.get() == 1 }
        assertEquals("/cfg/routing.json", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals("https://p.example/kyc", ConfigRepository.routes!!.routesMap!!["kyc"]!!.url)

        until { cache().exists() }
        server.enqueue(MockResponse().setResponseCode(500))
        load()
        until { loaded.get() == 2 }
        assertTrue(ConfigRepository.routes!!.routesMap!!["kyc"]!!.isActive)
        assertEquals(0, failed.get())
    }

    @Test
    fun withNoCacheAFailedServiceCallReportsFailure() {
        ApiUrls.setUrl("ROUTING", server.url("/cfg/").toString())
        cache().delete()
        server.enqueue(MockResponse().setResponseCode(500))
        load()
        until { failed.get() == 1 }
        assertEquals(0, loaded.get())
    }
}
