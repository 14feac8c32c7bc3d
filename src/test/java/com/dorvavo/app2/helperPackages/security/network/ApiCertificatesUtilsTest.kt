package com.dorvavo.app2.helperPackages.security.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every listed API gets an entry, null where its key could not be fetched (no server here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiCertificatesUtilsTest {
    @Test
    fun everyListedApiGetsAnEntry() {
        runBlocking { ApiCertificatesUtils.extractApiCertificates() }
        assertEquals(16, ApiCertificatesUtils.getCertificates().size)
    }
}
