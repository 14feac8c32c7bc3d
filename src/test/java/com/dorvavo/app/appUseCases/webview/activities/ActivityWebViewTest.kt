package com.dorvavo.app.appUseCases.webview.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.config.ConfigRepository
import app.dialogs.PspSelectionDialog
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.registration.activities.ActivityRegistration
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.helperViews.BpWebViewWrapper
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app.helperPackages.scanner.BpScannerActivity
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The app module's web screen: its route comes from the routing service (the dev console's URL setting points
 * it here), the page loads, and the page's bridge calls reach WebSupportController, whose answers the page gets.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class])
class ActivityWebViewTest {
    private val server = MockWebServer()
    private lateinit var activity: ActivityWebView
    private lateinit var web: WebView
    private lateinit var bridge: WebSupportJSInterface

    private fun until(done: () -> Boolean) {
        repeat(100) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(js(), done())
    }

    private fun js() = shadowOf(web).lastEvaluatedJavascript

    @Before
    fun open() {
        BPAnalyticsHelper.getInstance().mixpanelApi.optOutTracking()
        server.enqueue(MockResponse().setBody("""{"routes":{"khata":{"url":"https://pages.example/khata","active":true}}}"""))
        ApiUrls.setUrl("ROUTING", server.url("/config/").toString())
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityWebView::class.java)
            .putExtra("extra", Bundle().apply { putString("key", "khata"); putString("wroute", "ledger"); putString("wid", "7") })
        activity = Robolectric.buildActivity(ActivityWebView::class.java, intent).setup().get()
        web = activity.findViewById<BpWebViewWrapper>(R.id.webview).webView
        bridge = shadowOf(web).getJavascriptInterface("javascript_obj") as WebSupportJSInterface
        assertEquals("/config/routing.json", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        until { shadowOf(web).lastLoadedUrl?.startsWith("https://pages.example/khata?") == true }
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theRoutedPageLoadsWithTheScreensParams() {
        val loaded = android.net.Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("7", loaded.getQueryParameter("wid"))
        assertEquals("7295", loaded.getQueryParameter("appversion"))
    }

    @Test
    fun aLinkToAnotherSiteLoadsWithoutTheBridgeAndALinkBackToTheAppsPagesWithIt() {
        fun follow(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertFalse(follow("https://news.example/today"))
        assertNull(shadowOf(web).getJavascriptInterface("javascript_obj"))
        assertFalse(follow("https://pages.example/khata/help"))
        assertTrue(shadowOf(web).getJavascriptInterface("javascript_obj") is WebSupportJSInterface)
    }

    @Test
    fun aSubscribedBackPressGoesToThePageInsteadOfClosing() {
        bridge.nativeSupport("""{"key":30,"subscribeBack":true}""")
        until { js() == "javascript: callbackOnSubscribeBackButton(true)" }
        activity.onBackPressed()
        until { js() == "javascript: callbackSubscribeBackPressed()" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun thePageGetsTheAppInfoAndItsBankDetailsOpenTheRegistrationFormAndADeeplinkItsScreen() {
        bridge.nativeSupport("""{"key":6}""")
        until { js()?.startsWith("javascript: callBackappInfo(true, '{") == true }
        assertTrue(js()!!.contains("\"appversion\":\"7295\""))
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val bank = """{"bank":"SBI","ifsc":"SBIN0001","imageURL":"","accountNumber":"1234","mobile":"99","branch":"Pune","beneficiaryName":"Asha"}"""
        bridge.nativeSupport("""{"key":36,"data":$bank}""")
        val registration = Robolectric.buildActivity(ActivityRegistration::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(registration.supportFragmentManager.findFragmentById(R.id.container) is FragmentMerchantDetails)
        bridge.nativeSupport("""{"key":2,"deeplink":"merchantapp://dynamic?key=tnc"}""")
        until { js() == "javascript: sendDeepLinkToJs('merchantapp://dynamic?key=tnc')" }
        assertEquals("tnc", shadowOf(activity).nextStartedActivity.getBundleExtra("extra")!!.getString("key"))
    }

    @Test
    fun theAppInfoCarriesTheScreensRoute() {
        bridge.nativeSupport("""{"key":6}""")
        until { js()?.startsWith("javascript: callBackappInfo(true, '{") == true }
        listOf("\"routing_key\":\"khata\"", "\"wroute\":\"ledger\"", "\"wid\":\"7\"").forEach { assertTrue(js()!!, js()!!.contains(it)) }
    }

    @Test
    fun theLocationIsAnsweredWithNoAdvertisingIdCached() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        bridge.nativeSupport("""{"key":12}""")
        until { js()?.startsWith("javascript: callBackLocationAccess(true, false, '{") == true }
    }

    @Test
    fun smsAndDialerOpenTheirAppsAndThePageHears() {
        bridge.nativeSupport("""{"key":41,"contactNumber":"98","message":"hi"}""")
        until { js() == "javascript: callbackMessageSent()" }
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:98", sms.dataString)
        assertEquals("hi", sms.getStringExtra("sms_body"))
        bridge.nativeSupport("""{"key":47,"mobile":"98"}""")
        until { js() == "javascript: onOpenDialerSuccess()" }
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        bridge.nativeSupport("""{"key":47}""")
        until { js() == "javascript: onOpenDialerError('Invalid parameter')" }
    }

    @Test
    fun theFrontCameraPhotoGoesBackToThePage() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        bridge.nativeSupport("""{"key":3}""")
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.action)
        assertEquals(1888, capture.requestCode)
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100,
            activity.contentResolver.openOutputStream(capture.intent.getParcelableExtra("output")!!)!!)
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        until { js()?.startsWith("javascript: callBackCamera(true, false, '") == true }
    }

    @Test
    fun thePosScannersReadCodeGoesBackToThePageAndItsFlashAndCloseButtonsWork() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        bridge.nativeSupport("""{"key":49}""")
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(6136, scan.requestCode)
        val scanner = Robolectric.buildActivity(BpScannerActivity::class.java, scan.intent).setup().get()
        scanner.scannerView.cameraManager.callback.barcodeResult(BarcodeResult(Result("upi://pay?pa=a@b", null, null, BarcodeFormat.QR_CODE), null))
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        until { js() == "javascript: onPosScannerSuccess('upi://pay?pa=a@b')" }
        val closed = Robolectric.buildActivity(BpScannerActivity::class.java, scan.intent).setup().get()
        assertTrue(closed.findViewById<android.view.View>(R.id.iv_close).height > 0) // not pushed off by the camera
        closed.findViewById<android.view.View>(R.id.btn_flash).performClick()
        assertTrue(closed.isFlashOn)
        closed.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertTrue(closed.isFinishing)
    }

    @Test
    fun aSubscriptionToAMissingPermissionShowsItsDialogWhoseCancelTellsThePage() {
        bridge.nativeSupport("""{"key":37,"permissions":["android.permission.READ_CONTACTS"]}""")
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ll_btn_container).performClick()
        until { js() == "javascript: onSubscribePermissionCallback(false)" }
    }

    @Test
    fun aFileChoiceThatIsCancelledIsReportedFailed() {
        bridge.nativeSupport("""{"key":43}""")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        until { js() == "javascript: callbackFileFailed()" }
    }

    @Test
    fun anImagePickedForThePagesFileInputReachesThePage() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val picked = ArrayList<Array<android.net.Uri>?>()
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, ValueCallback { picked.add(it) }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }))
        val pick = shadowOf(activity).nextStartedActivityForResult
        val image = android.net.Uri.parse("content://media/external/images/7")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        assertEquals(listOf(image), picked.map { it?.single() })
    }

    @Test
    fun anOtpReaderThatCannotStartAndAnInvalidUpiIntentAreReported() {
        bridge.nativeSupport("""{"key":33}""")
        until { js() == "javascript: callbackOtpError('Failed to initialize SMS Service.')" }
        bridge.nativeSupport("""{"key":22,"upi_intent":"https://not-upi"}""")
        until { js() == "javascript: callBackPSPDialogInfo(false, 'INVALID_PARAMS')" }
    }

    @Test
    fun aUpiAppsAnswerIsRecordedWithTheChosenPspAndThePageHears() {
        val psp = PackageInfo().apply { packageName = "com.psp.app"; applicationInfo = ApplicationInfo().apply { packageName = "com.psp.app" } }
        shadowOf(activity.packageManager).installPackage(psp)
        ConfigRepository.config = Gson().fromJson("""{"psp_list":["com.psp.app"]}""", BPConfigModel::class.java)
        ApiUrls.setUrl("HANDSHAKE", server.url("/hs/").toString())
        server.enqueue(MockResponse().setBody("{}"))
        bridge.nativeSupport("""{"key":22,"upi_intent":"upi://pay?pa=a@b&pn=A&am=1"}""")
        until { ShadowDialog.getLatestDialog() is PspSelectionDialog }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.action).performClick()
        val pay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1999, pay.requestCode)
        val answer = Intent().putExtra("Status", "FAILURE").putExtra("txnId", "PSP-TX-1").putExtra("responseCode", "ZM")
        shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, answer)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/hs/common/psp_response", sent.path)
        val body = org.json.JSONObject(sent.body.readUtf8())
        assertEquals("FAILURE PSP-TX-1 ZM com.psp.app", listOf("status", "txn_id", "response_code", "selected_psp").joinToString(" ") { body.getString(it) })
        until { js() == "javascript: callBackPSPDialogInfo(true, 'PAYMENT_COMPLETED')" }
    }
}
