package eventdb

import events.UserEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A payment SDK user event becomes the row it is stored as, its extra parameters as JSON text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DbEventTest {
    @Test
    fun aUserEventIsStoredWithItsParametersAsJson() {
        val row = DbEvent.fromEvent(UserEvent("S-1", "cfevent_payment_pay", "WIFI", "512",
            mapOf("payment_mode" to "UPI", "order_id" to "O-9"), 1_700_000_000_000L))
        assertEquals("S-1", row.token)
        assertEquals("cfevent_payment_pay", row.name)
        assertEquals("WIFI", row.networkType)
        assertEquals("512", row.memoryAvailable)
        assertEquals(1_700_000_000_000L, row.timestamp)
        val params = JSONObject(row.extraParameters)
        assertEquals("UPI", params.getString("payment_mode"))
        assertEquals("O-9", params.getString("order_id"))
        assertEquals("{}", DbEvent.fromEvent(UserEvent("S-1", "x", null, null, emptyMap(), 0)).extraParameters)
    }
}
