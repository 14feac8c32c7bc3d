package com.dorvavo.app2.helperPackages.security.network.config

import java.io.IOException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The whitelisting client lets only https calls to the dashboards and their subdomains leave the app. */
class ConfigTest {

    // Stands in for the network behind the client's own interceptors.
    private val client = Config.createWhitelistingOnlyOkHttpClient().newBuilder()
        .addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("sent".toResponseBody()).build()
        }.build()

    private fun call(url: String) = client.newCall(Request.Builder().url(url).build()).execute().body!!.string()

    @Test
    fun httpsCallsToADashboardOrItsSubdomainsGoOut() {
        assertEquals("sent", call("https://payment-dashboard.example/pay"))
        assertEquals("sent", call("https://m.bank-dashboard.example/"))
    }

    @Test
    fun otherSchemesAndHostsAreRefused() {
        val plain = assertThrows(IOException::class.java) { call("http://loan-dashboard.example/") }
        assertEquals("Scheme http not whitelisted", plain.message)
        val lookalike = assertThrows(IOException::class.java) { call("https://xbank-dashboard.example/") }
        assertEquals("Domain xbank-dashboard.example not whitelisted", lookalike.message)
    }
}
