package com.cysazo.api.model.registration.response

import com.cysazo.network.response.UniversalSDKResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile details reply: its accounts, each with the credentials its bank allows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetProfileDetailsMobileAppDataTest {
    @Test
    fun aLoneAccountKeepsItsAllowedCredentials() {
        val reply = UniversalSDKResponse().apply {
            response = "0"
            mobileAppData = Gson().fromJson("""{"status":"A","details":{"accounts":{"accRefNumber":"R1",
                "CredsAllowed":{"Child":[{"CredsAllowedType":"PIN","CredsAllowedSubType":"MPIN","dLength":"6"}]}}}}""", Map::class.java)
        }
        val account = (GetProfileDetailsMobileAppData().getParsedMobileAppData(reply) as GetProfileDetailsMobileAppData).accounts.single()
        assertEquals("R1 MPIN 6", "${account.accRefNumber} ${account.allowedCredentials.single().subtype} ${account.allowedCredentials.single().dlength}")
    }
}
