package com.dorvavo.app.appUseCases.upiplugin.presenter

import app.state.ProfileActionHandler
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The UPI plugin's bank accounts reach the asking web page, marked with the reclaim flag it asked with. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class UpiPluginPresenterTest {
    @Test
    fun theAddedAccountsReachThePage() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{\"accounts\":[\"acc-1\"]}"))
        ApiUrls.setUrl("UPI_PLUGIN", server.url("/upi-sdk/").toString())
        var answer: Any? = null
        UpiPluginPresenter.fetchAddedBankAccounts(ProfileActionHandler(), object : TPAPWebCallback {
            override fun onComplete(result: Any?) { answer = result }
        }, true)

        assertEquals("/upi-sdk/upi/banks/v1/bank-accounts", server.takeRequest().path)
        assertEquals(mapOf("accounts" to listOf("acc-1"), "reclaimStatus" to true), awaitMain { answer })
        server.shutdown()
    }
}
