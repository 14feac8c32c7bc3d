package com.dorvavo.app.appUseCases.downloadQRV2.activities

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.online
import com.dorvavo.app.helperPackages.networking.ApiUrls
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Downloading the QR: the QR image the server names is shown, the download saves it, and a new order's top tap shares it. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class ActivityDownloadQRV2Test {
    companion object {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = if (request.path == "/qr.png") MockResponse().setBody(Buffer().write(
                    Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)))
                else MockResponse().setBody("{\"success\":true,\"data\":{\"url\":\"${url("/qr.png")}\"}}")
            }
        }
    }

    @Test
    fun theServersQrIsShownAndSaved() {
        ApiUrls.setUrl("MERCHANT", server.url("/v1/").toString())
        answersOnMain()
        online()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(ActivityDownloadQRV2::class.java).setup().get()
        val qr = activity.findViewById<ImageView>(R.id.dorvavo_qr)
        awaitMain { qr.drawable as? BitmapDrawable }

        activity.findViewById<View>(R.id.download_qr).performClick()
        awaitMain { app.getExternalFilesDir("SharedImages")!!.listFiles()!!.firstOrNull { it.name.endsWith(".jpg") } }
    }

    @Test
    fun theNewOrderShareTapSharesTheQr() {
        ApiUrls.setUrl("MERCHANT", server.url("/v1/").toString())
        answersOnMain()
        online()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(ActivityDownloadQRV2::class.java,
            Intent().putExtra("isNewOrderPlaced", true)).setup().get()
        val qr = activity.findViewById<ImageView>(R.id.dorvavo_qr)
        awaitMain { qr.drawable as? BitmapDrawable }

        activity.findViewById<View>(R.id.top_right_action_section).performClick()
        val chooser = awaitMain { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertNotNull(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.extras!!.get(Intent.EXTRA_STREAM))
    }
}
