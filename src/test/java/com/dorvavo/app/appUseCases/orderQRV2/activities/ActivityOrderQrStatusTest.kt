package com.dorvavo.app.appUseCases.orderQRV2.activities

import android.content.Intent
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.online
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The order status screen asks the server for the merchant's order, and its loader hides on the answer. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class ActivityOrderQrStatusTest {
    companion object {
        val server = MockWebServer()
    }

    @Test
    fun theOrderIsCheckedAndTheLoaderHides() {
        server.enqueue(MockResponse().setBody("{\"success\":true,\"data\":{\"orderStatus\":\"PLACED\"}}"))
        ApiUrls.setUrl("MERCHANT_V3", server.url("/v3/").toString())
        answersOnMain()
        online()
        val activity = Robolectric.buildActivity(ActivityOrderQrStatus::class.java,
            Intent().putExtra("isNewOrderPlaced", true)).setup().get()
        assertEquals("/v3/getOrderStatusCheck", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        awaitMain { (!activity.isLoaderVisible).takeIf { it } }
    }
}
