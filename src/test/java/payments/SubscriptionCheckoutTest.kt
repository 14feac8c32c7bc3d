package payments

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.BpPaymentsSdk

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionCheckoutTest {

    @Test
    fun startedCheckoutReportsTheGatewayFailure() {
        BpPaymentsSdk.init(RuntimeEnvironment.getApplication(), "dev") { throw it }
        val started = mutableListOf<Boolean>()
        val verified = mutableListOf<String>()
        val errors = mutableListOf<String>()
        SubscriptionCheckout().startSubscription("session_1", "sub_1", { started += it }, { verified += it }, { errors += it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), started)
        assertTrue(verified.isEmpty())
        assertEquals(1, errors.size)
        assertTrue(errors[0].contains("FAILED"))
    }
}
