package com.dorvavo.app.appUseCases.login.activities

import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.online
import com.dorvavo.app.helperPackages.networking.ApiUrls
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Sign-in by OTP: ten typed digits ask the server for an OTP, its session opens the OTP screen, and the OTP is checked for the typed number. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivityLoginTest {
    @Test
    fun aTypedNumberAsksForAnOtpAndItsCheckSendsTheNumber() {
        answersOnMain()
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{\"status\":true,\"data\":{\"uuid\":\"otp-1\"}}"))
        ApiUrls.setUrl("MERCHANT_V2", server.url("/v2/").toString())
        val login = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
        val form = login.supportFragmentManager.findFragmentById(R.id.container) as FragmentRequestOtp
        form.phoneInput.setText("999999999")
        assertFalse(form.continueButton.isEnabled)
        form.phoneInput.append("9")
        form.continueButton.performClick()

        val sent = server.takeRequest()
        assertEquals("/v2/generateotp", sent.path)
        assertEquals("{\"mobile\":\"919999999999\"}", sent.body.readUtf8())
        val check = awaitMain { login.supportFragmentManager.findFragmentById(R.id.container) as? FragmentVerifyOtp }
        assertEquals("otp-1", ActivityLogin.UUID)
        online()
        check.otpInput.setText("1234")
        check.verifyButton.performClick()
        val verify = server.takeRequest().body.readUtf8()
        assertTrue(verify, verify.contains("\"mobile\":\"919999999999\"") && verify.contains("\"otp\":\"1234\""))
        server.shutdown()
    }
}
