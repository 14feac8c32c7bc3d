package app.deeplink

import android.app.Activity
import com.dorvavo.app.appUseCases.settings.activities.ActivitySettings
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityPendingSettlements
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app module's deeplinks: each opens its screen, with its params, for a result when asked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkRouterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun open(link: String) = DeepLinkRouter().openDeeplink(activity, link, null, 3)

    @Test
    fun aDynamicLinkOpensTheWebScreenWithItsParams() {
        open("dorvavo://dynamic?key=kyc&wid=7")
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityWebView::class.java.name, web.component!!.className)
        assertEquals("kyc", web.getBundleExtra("extra")!!.getString("key"))
        assertEquals("7", web.getBundleExtra("extra")!!.getString("wid"))
        assertTrue(web.getBooleanExtra("fromDeepLink", false))
    }

    @Test
    fun settingsAndLinksAskingForAResultOpenForAResult() {
        open("dorvavo://settings")
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActivitySettings::class.java.name, settings.intent.component!!.className)
        assertEquals(10001, settings.requestCode)
        open("dorvavo://pstlt?is_result_enable=true")
        val pending = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActivityPendingSettlements::class.java.name, pending.intent.component!!.className)
        assertEquals(9178, pending.requestCode)
    }

    @Test
    fun aPaymentLinkFromOutsideOpensOnlyThePaymentApp() {
        DeepLinkRouter().openDeeplink(activity, "upi://pay?pa=shop@bank&am=10", null, 2)
        assertEquals("upi", shadowOf(activity).nextStartedActivity.data!!.scheme)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anUnknownLinkOrADynamicLinkWithoutKeyOpensNothing() {
        open("dorvavo://nowhere")
        open("dorvavo://dynamic?wid=7")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
