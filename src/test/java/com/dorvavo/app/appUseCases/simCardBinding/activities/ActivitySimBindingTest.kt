package com.dorvavo.app.appUseCases.simCardBinding.activities

import android.Manifest
import android.content.Context
import android.telephony.SubscriptionManager
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/** SIM binding: with its permissions and a SIM in the phone, the screen asks the server for this device's binding status; with no SIM it closes. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivitySimBindingTest {
    @Test
    fun theBindingStatusOfTheDeviceIsAsked() {
        answersOnMain()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        assertTrue(Robolectric.buildActivity(ActivitySimBinding::class.java).setup().get().isFinishing)
        shadowOf(app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("8991").setSimSlotIndex(0).buildSubscriptionInfo())
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{\"status\":false}"))
        ApiUrls.setUrl("DEPOSIT", server.url("/send_money/").toString())
        Robolectric.buildActivity(ActivitySimBinding::class.java).setup()

        val sent = server.takeRequest()
        assertEquals("POST /send_money/sim_binding/status", sent.method + " " + sent.path)
        assertTrue(sent.body.readUtf8().contains("\"payload\":{"))
        server.shutdown()
    }
}
