package permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import app.plotline.PermissionHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import java.util.concurrent.TimeUnit
import network2.RetrofitClient
import okhttp3.mockwebserver.MockWebServer
import okio.GzipSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import so.plotline.insights.InsightsManager

/** Push-permission reporting: the SDK's permission screen asks, and a changed answer reaches the Plotline server and the user's attributes. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class PermissionRequestActivityTest {
    @Test
    fun aGrantIsReportedOnceAndKeptAsAnAttribute() {
        val server = MockWebServer().apply { start() }
        InsightsManager.getInstance().baseUrl = server.url("/").toString()
        RetrofitClient.longTimeoutRetrofit = null
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        fun ask(granted: Boolean): PermissionRequestActivity {
            PermissionHelper.openPermissionRequest(host)
            val screen = Robolectric.buildActivity(PermissionRequestActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
            screen.onRequestPermissionsResult(1, arrayOf(), intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
            return screen
        }

        assertTrue(ask(true).isFinishing)
        val sent = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/push-permission {\"granted\":true}", sent.path + " " + GzipSource(sent.body).buffer().readUtf8())
        for (i in 0 until 100) {
            if (InsightsManager.getInstance().initData.has("isPushPermissionGranted")) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(true, InsightsManager.getInstance().initData.get("isPushPermissionGranted"))
        ask(true)
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
        server.shutdown()
    }
}
