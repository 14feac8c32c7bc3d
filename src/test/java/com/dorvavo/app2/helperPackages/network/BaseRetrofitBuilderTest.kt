package com.dorvavo.app2.helperPackages.network

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.appUseCases.onboarding.apis.LoginOtpApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The app2 clients: every call says the app's version and language, and only signed-in services carry the token and device ids. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class BaseRetrofitBuilderTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun requestOtp(withAuth: Boolean) = server.run {
        enqueue(MockResponse().setBody("""{"success": true}"""))
        val base = url("/merchant/").toString()
        (if (withAuth) BaseRetrofitBuilder.buildWithAuth(base) else BaseRetrofitBuilder.build(base)).create(LoginOtpApi::class.java)
            .requestOtp(mapOf("mobileNumber" to "9876543210")).blockingGet()
        takeRequest()
    }

    @Test
    fun anOtpRequestGoesOutWithTheAppsHeaders() {
        val sent = requestOtp(true)
        assertEquals("/merchant/v2/generateotp", sent.path)
        assertTrue(sent.body.readUtf8().contains("\"mobileNumber\":\"9876543210\""))
        assertEquals("7295", sent.getHeader("appversion"))
        assertEquals("0", sent.getHeader("platform"))
        assertNotNull(sent.getHeader("token"))
        assertNotNull(sent.getHeader("installid"))
    }

    @Test
    fun aServiceWithoutSignInSendsNoToken() {
        val sent = requestOtp(false)
        assertEquals("7295", sent.getHeader("appversion"))
        assertNull(sent.getHeader("token"))
        assertNull(sent.getHeader("deviceid"))
    }
}
