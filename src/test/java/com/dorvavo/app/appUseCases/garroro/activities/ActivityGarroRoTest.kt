package com.dorvavo.app.appUseCases.garroro.activities

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-up's last step: the business address goes to the server with the referral code, then home opens. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class ActivityGarroRoTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theAddressAndReferralCodeAreSentAndHomeOpens() {
        server.enqueue(MockResponse().setBody("{\"response\":\"success\"}"))
        ApiUrls.setUrl("HANDSHAKE", server.url("/android/").toString())
        val activity = Robolectric.buildActivity(ActivityGarroRo::class.java,
            Intent().putExtra("city", "Pune").putExtra("pincode", "411001")).setup().get()
        activity.findViewById<EditText>(R.id.referralCode).setText("9876543210")
        activity.findViewById<android.view.View>(R.id.submitButton).performClick()

        val sent = URLDecoder.decode(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8(), "UTF-8")
        assertTrue(sent, sent.contains("key=submitReferral") && sent.contains("referral_code=9876543210")
            && sent.contains("city=Pune") && sent.contains("pincode=411001"))
        assertEquals(ActivityHome::class.java.name, awaitMain { shadowOf(activity).nextStartedActivity }.component!!.className)
    }

    @Test
    fun aCodeNotStartingWithSixToNineIsNotSent() {
        ApiUrls.setUrl("HANDSHAKE", server.url("/android/").toString())
        val activity = Robolectric.buildActivity(ActivityGarroRo::class.java).setup().get()
        activity.findViewById<EditText>(R.id.referralCode).setText("1234567890")
        activity.findViewById<android.view.View>(R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }
}
