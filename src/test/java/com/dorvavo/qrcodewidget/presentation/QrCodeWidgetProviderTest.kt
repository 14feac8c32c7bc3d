package com.dorvavo.qrcodewidget.presentation

import android.appwidget.AppWidgetManager
import android.view.View
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.qrcodewidget.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The QR code home-screen widget: placed, it asks the payments service for the merchant's QR and shows it, or a refresh button. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class QrCodeWidgetProviderTest {
    companion object {
        /** One server for the run: the app's client keeps the first base URL it is built with. */
        val server = MockWebServer()
    }

    @After
    fun tearDown() {
        SharedPreferenceManager.delete("custom_api_url-PAYMENT_TRESSERACT")
    }

    /** Places a widget with the server answering [body], and waits until the loader is gone. */
    private fun place(body: String): View {
        server.enqueue(MockResponse().setBody(body))
        SharedPreferenceManager.save("custom_api_url-PAYMENT_TRESSERACT", server.url("/api/").toString())
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val id = widgets.createWidget(QrCodeWidgetProvider::class.java, R.layout.qrcode_widget_layout)
        repeat(100) {
            ShadowLooper.idleMainLooper()
            widgets.getViewFor(id)?.takeIf { it.findViewById<View>(R.id.loaderPB).visibility == View.GONE }?.let { return it }
            Thread.sleep(50)
        }
        return widgets.getViewFor(id)
    }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun anActiveQrIsShown() {
        val view = place("""{"status": true, "data": {"status": "ACTIVE", "qrString": "upi://pay?pa=shop@bank"}}""")
        assertEquals("/api/v1/external/merchant/get-digital-qr-string", server.takeRequest().path)
        assertEquals(listOf(true, false), listOf(view.shown(R.id.qr_code_imageView), view.shown(R.id.refresh_qr)))
    }

    @Test
    fun anInactiveQrOrAnErrorOffersARefresh() {
        for (body in listOf("""{"data": {"status": "INACTIVE", "qrString": "upi://pay"}}""", """{"status": false, "error": {"code": 401}}""")) {
            val view = place(body)
            assertEquals(listOf(false, true), listOf(view.shown(R.id.qr_code_imageView), view.shown(R.id.refresh_qr)))
        }
    }
}
