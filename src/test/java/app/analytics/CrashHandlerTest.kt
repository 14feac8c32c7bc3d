package app.analytics

import android.os.Bundle
import com.google.common.util.concurrent.MoreExecutors
import eventdb.EventDbHelper
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment SDK's crash report: a crash through its code is stored for its report, every crash handed on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrashHandlerTest {
    private val before = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(before)

    @Test
    fun aCrashThroughThePaymentSdkIsStoredAndEveryCrashHandedOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putBoolean("cashfree_pg_core_reporting_enabled", true) }
        val store = EventRepository(EventDbHelper(app, "events", null, 1), MoreExecutors.newDirectExecutorService())
        Analytics.instance = Analytics(app, store, EventBuffer())
        val handedOn = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        val handler = CrashHandler().apply { enabled = true; reportId = "R-1" }

        val cause = IllegalStateException("no order").apply {
            stackTrace = arrayOf(StackTraceElement("com.cashfree.pg.core.Checkout", "pay", "Checkout.java", 12),
                StackTraceElement("app.Screen", "onClick", "Screen.java", 3))
        }
        val crash = RuntimeException("payment failed", cause)
        handler.uncaughtException(Thread.currentThread(), crash)
        handler.uncaughtException(Thread.currentThread(), RuntimeException("app only"))

        val stored = store.getUserExceptions("R-1").single()
        assertEquals("fatal", stored.level)
        assertEquals("com.cashfree.pg.core.Checkout in pay", stored.culprit)
        val values = JSONArray(stored.valuesJson)
        assertEquals(2, values.length())
        assertFalse(values.getJSONObject(0).has("mechanism"))
        assertFalse(values.getJSONObject(1).getJSONObject("mechanism").getBoolean("handled"))
        assertEquals(crash, handedOn[0])
        assertEquals(2, handedOn.size)
    }
}
