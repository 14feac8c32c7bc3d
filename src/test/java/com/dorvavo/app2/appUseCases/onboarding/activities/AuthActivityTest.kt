package com.dorvavo.app2.appUseCases.onboarding.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.helperPackages.customviews.PinView
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.receivers.BpNetworkReceiver
import com.dorvavo.app2.helperPackages.utils.PermissionsManager
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.util.ReflectionHelpers

/** Sign-in: by SIM binding and by mobile number, the OTP checked with the server, the session stored and home opened. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class AuthActivityTest {
    companion object {
        /** One server for the class, answering by path: the app2 clients keep the first base URL they are built with. */
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.path!!.substringBefore('?')) {
                    "/m/v2/initiate/simbinding" -> """{"status":true,"data":{"hash":"h-1","senderNumber":"5","txnID":"t-1"}}"""
                    "/m/v2/statuscheck/simbinding" -> """{"status":true,"data":{"verified":true,"uuid":"u-2"}}"""
                    "/m/v3/otp/login", "/m/v4/otp/login" -> if (request.body.clone().readUtf8().contains("0000")) """{"status":false,"error":{"code":8}}""" else """{"status":true,"data":{"token":"tok","existingUser":true,"isApp":"v2"}}"""
                    else -> """{"status":true}"""
                })
            }
        }
    }

    @Before
    fun pointTheAppAtTheServer() {
        SharedPreferenceManager.save("custom_api_url-MERCHANT", server.url("/m/").toString())
        // A device always has an ANDROID_ID; the UPI SDK started after sign-in reads it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a-1")
    }

    /** The next request the server took to [path]. */
    private fun sent(path: String): RecordedRequest {
        while (true) server.takeRequest(10, TimeUnit.SECONDS)!!.let { if (it.path!!.startsWith(path)) return it }
    }

    /** The first screen this one opened that [test] accepts (the others, such as permission requests, are passed over). */
    private fun Activity.opened(test: (Intent) -> Boolean) = awaitMain { shadowOf(this).nextStartedActivity?.takeIf(test) }

    /** Opens the OTP screen of [intent], types [otp] and submits it. */
    private fun submit(intent: Intent, otp: String) = Robolectric.buildActivity(OtpConfirmLoginActivity::class.java, intent).setup().get().apply {
        findViewById<PinView>(R.id.pvOtp).setText(otp)
        findViewById<View>(R.id.btn_continue).performClick()
    }

    /** [submit]s [otp] and gives the screen opened next. */
    private fun enterOtp(intent: Intent, otp: String) = submit(intent, otp).opened { it.component != null }

    @Test
    fun signInOpensWithItsInjectedSimBindingManager() {
        val first = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        assertFalse(first.isDestroyed)
        assertSame(first.simBindingManager, second.simBindingManager)
    }

    @Test
    fun aPastedNumberThatLosesLeadingDigitsKeepsContinueOff() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.findViewById<EditText>(R.id.etMobileNumber).setText("0987654321")
        assertFalse(auth.findViewById<View>(R.id.btn_continue).isEnabled)
    }

    @Test
    fun aSignedInMerchantReopeningSignInHasItResume() {
        enterOtp(mobileOtp(), "1234")
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        assertEquals(Lifecycle.State.RESUMED, auth.lifecycle.currentState)
    }

    @Test
    fun anOtpForAMobileNumberIsVerifiedAndItsSessionStored() {
        val home = enterOtp(mobileOtp(), "1234")
        val body = sent("/m/v3/otp/login").body.readUtf8()
        assertTrue(body, body.contains("\"mobile\":\"9999999999\"") && body.contains("\"otp\":\"1234\"") && body.contains("\"uuid\":\"u-1\""))
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("tok", SharedPreferenceManager.get("bp_login_token", null))
    }

    private fun mobileOtp() = Intent(RuntimeEnvironment.getApplication(), OtpConfirmLoginActivity::class.java).putExtra("uuid", "u-1").putExtra("mobile", "9999999999")

    @Test
    fun aWrongOtpShowsTheErrorAndTheScreenStays() {
        val screen = submit(mobileOtp(), "0000")
        awaitMain { screen.findViewById<View>(R.id.errorTV).takeIf { it.visibility == View.VISIBLE } }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aTappedSimIsBoundByItsSmsAndItsOtpLogsInWithTheTransaction() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionsManager.getDefaultMandatoryPermissions())
        shadowOf(app.getSystemService(LocationManager::class.java)).apply { setLocationEnabled(true); setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
        val sim = SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("sim-1").setSimSlotIndex(0).buildSubscriptionInfo()
        ReflectionHelpers.setField(sim, "mIconBitmap", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(sim)

        // Android tells a new default-network callback of the network in use.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        awaitMain { BpNetworkReceiver.isNetworkConnected.takeIf { it } }
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.findViewById<RecyclerView>(R.id.rv_sim).getChildAt(0).performClick()
        assertEquals("sim-1", sent("/m/v2/initiate/simbinding").getHeader("simid"))
        val sms = auth.opened { it.action == Intent.ACTION_VIEW }
        assertEquals("h-1", sms.getStringExtra("sms_body"))
        val otp = auth.opened { it.component != null }
        assertEquals("u-2", otp.getStringExtra("uuid"))

        assertEquals(HomeActivity::class.java.name, enterOtp(otp, "5678").component!!.className)
        val body = sent("/m/v4/otp/login").body.readUtf8()
        assertTrue(body, body.contains("\"otp\":\"5678\"") && body.contains("\"txnId\":\"t-1\""))
        assertEquals("sim-1", SharedPreferenceManager.get("simid", null))
    }
}
