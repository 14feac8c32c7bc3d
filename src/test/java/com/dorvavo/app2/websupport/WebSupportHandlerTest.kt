package com.dorvavo.app2.websupport

import android.app.Activity
import android.app.KeyguardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityContact
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.webview.BPWebChromeClient
import com.dorvavo.app2.appUseCases.webview.VkycWebViewActivity
import com.dorvavo.app2.helperPackages.camera.CameraActivity
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.customviews.LoaderContainerView
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.config.models.AppConfiguration
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginCommunicator
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.scanner.BpScannerActivity
import com.dorvavo.app2.helperPackages.scanner.CustomScannerActivity
import com.dorvavo.app2.helperPackages.scanner.EScanType
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface
import com.dorvavo.pgsdk.DorvaVoPayments
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import barcode.ScannerView
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import so.plotline.insights.InsightsManager

/**
 * The app2 web screens' bridge, joined to a page as WebViewActivity.initialiseWebView joins it (that screen itself
 * first fetches its routes from the fixed routing service, which no setting of this release build points elsewhere):
 * a page's call reaches WebSupportHandler, and its answer is evaluated in the page.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class WebSupportHandlerTest {
    private lateinit var activity: BaseActivity
    private lateinit var web: WebView
    private lateinit var bridge: WebSupportJSInterface
    private lateinit var handler: WebSupportHandler

    private fun call(json: String) = bridge.nativeSupport(json)

    private fun until(done: () -> Boolean) {
        repeat(100) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(js(), done())
    }

    private fun js() = shadowOf(web).lastEvaluatedJavascript ?: ""

    @Before
    fun open() {
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        web = WebView(activity)
        activity.setContentView(web)
        handler = WebSupportHandler(activity, web, BPWebChromeClient(activity), WebSupportHandler.WebSupportData("kyc", null, "7"),
            activity.activityResultRegistry.register("lock", ActivityResultContracts.StartActivityForResult()) {})
        web.addJavascriptInterface(WebSupportJSInterface(handler), "javascript_obj")
        bridge = shadowOf(web).getJavascriptInterface("javascript_obj") as WebSupportJSInterface
    }

    @Test
    fun thePageGetsTheAppInfoWithItsRouteAndCanCloseTheScreen() {
        call("""{"key":6}""")
        until { js().startsWith("javascript: callBackappInfo(true, '{") }
        assertTrue(js().contains("\"routing_key\":\"kyc\""))
        call("""{"key":1}""")
        until { js() == "javascript: callBackClosed()" }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDeeplinkIsHandedBackToThePage() {
        call("""{"key":2,"deeplink":"dorvavo://home"}""")
        until { js() == "javascript: sendDeepLinkToJs('dorvavo://home')" }
    }

    @Test
    fun anExternalLinkOpensInTheBrowser() {
        call("""{"key":8,"url":"https://pages.example/help"}""")
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://pages.example/help", view.dataString)
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun theAppLockIsOnlyReportedOnBehindASecureLockScreen() {
        call("""{"key":219,"enable":false}""")
        until { js() == "javascript: callbackSetAppLock(false)" }
        assertFalse(SharedPreferenceManager.getBoolean("APP_ACCESS_LOCK_STATUS", true))
        SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
        call("""{"key":220}""")
        until { js() == "javascript: callbackGetAppLock(false)" }
        call("""{"key":219,"enable":true}""")
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        shadowOf(activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsKeyguardSecure(true)
        SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
        call("""{"key":220}""")
        until { js() == "javascript: callbackGetAppLock(true)" }
        val page = activity.layoutInflater.inflate(R.layout.activity_blank_webview_v2, null) as LoaderContainerView
        (web.parent as ViewGroup).removeView(web); page.addView(web); activity.setContentView(page)
        call("""{"key":219,"enable":true}""")
        until { js() == "javascript: callbackSetAppLock(true)" }
        assertEquals(View.GONE, page.loaderView.getChildAt(0).visibility)
    }

    @Test
    fun thePaymentAlertsStatusIsOnUntilTurnedOff() {
        call("""{"key":64}""")
        until { js() == "javascript: onAudioAlertStatusCallback(true)" }
    }

    @Test
    fun videoKycOpensItsScreenOnlyWhenEnabled() {
        val kyc = """{"key":260,"url":"https://kyc.example/v","redirectionUrlDomain":"kyc.example","permissions":["android.permission.CAMERA"]}"""
        call(kyc)
        until { js() == "javascript: callbackVkycFailed('vkyc is disabled')" }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_vkyc_enabled" to true))
        call(kyc)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VkycWebViewActivity::class.java.name, started.intent.component!!.className)
        assertEquals(260, started.requestCode)
        assertEquals("https://kyc.example/v", started.intent.getStringExtra("URL"))
        assertEquals("[\"android.permission.CAMERA\"]", started.intent.getStringExtra("PERMISSIONS"))
        val screen = Robolectric.buildActivity(VkycWebViewActivity::class.java, started.intent).setup().get()
        val kycWeb = screen.findViewById<WebView>(R.id.vkycWebview)
        fun follow(url: String) = shadowOf(kycWeb).webViewClient.shouldOverrideUrlLoading(kycWeb, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        follow("https://pay.example/back?to=kyc.example")
        assertFalse(screen.isFinishing) // the domain only in the query is not the redirect
        follow("https://kyc.example/done")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theContactPickerOpensAndACancelledPickIsReported() {
        call("""{"key":25}""")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActivityContact::class.java.name, pick.intent.component!!.className)
        assertEquals(2020, pick.requestCode)
        handler.onActivityResult(2020, Activity.RESULT_CANCELED, null)
        until { js() == "javascript: callbackSelectedContactInfo(false, '')" }
    }

    /** The phone's contacts provider, which answers its SQL: two mobile contacts. */
    class Contacts : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("create table d(contact_id, display_name, data1, mimetype)")
            val phone = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            execSQL("insert into d values ('1', 'Asha', '9876543210', '$phone'), ('2', 'Ravi', '9123456780', '$phone')")
        }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("d", p, s, a, null, null, o)
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun thePageGetsTheContactsAndThoseWhoseNameHoldsItsString() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val ravi = """{"id":"2","name":"Ravi","number":"9123456780"}"""
        call("""{"key":16}""")
        until { js() == """javascript: callBackContactInfo(true, false, '[{"id":"1","name":"Asha","number":"9876543210"},$ravi]')""" }
        call("""{"key":17,"contact_string":"av"}""")
        until { js() == "javascript: callBackContactInfo(true, false, '[$ravi]')" }
    }

    @Test
    fun theInAppCameraOpens() {
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        call("""{"key":55,"cameraType":1}""")
        val open = shadowOf(activity).nextStartedActivityForResult
        assertEquals(6139, open.requestCode)
        assertFalse(Robolectric.buildActivity(CameraActivity::class.java, open.intent).setup().get().isFinishing)
    }

    @Test
    fun aMessageIsSharedThroughTheChooser() {
        call("""{"key":21,"message":"Pay me"}""")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Pay me", send.getStringExtra(Intent.EXTRA_TEXT))
        until { js() == "javascript: callBackShare(true, false, 'Success')" }
    }

    @Test
    fun theLocationCallAnswersWithTheScreensIdsOnceAllowed() {
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        call("""{"key":12}""")
        until { js().startsWith("javascript: callBackLocationAccess(true, false, '{") }
        assertTrue(js().contains("\"wid\":\"7\""))
    }

    @Test
    fun thePosScannersReadCodeGoesBackToThePage() {
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        call("""{"key":49,"type":0}""")
        val scan = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(6136, scan.requestCode)
        assertEquals(EScanType.Qr, scan.intent.getSerializableExtra("scan_type"))
        val scanner = Robolectric.buildActivity(BpScannerActivity::class.java, scan.intent).setup().get()
        val camera = (scanner.findViewById<FrameLayout>(R.id.container).getChildAt(0) as ScannerView).cameraManager.callback
        camera.barcodeResult(BarcodeResult(Result("", null, null, BarcodeFormat.QR_CODE), null))
        assertFalse(scanner.isFinishing)
        camera.barcodeResult(BarcodeResult(Result("upi://pay?pa=shop@bank", null, null, BarcodeFormat.QR_CODE), null))
        assertTrue(scanner.isFinishing)
        handler.onActivityResult(6136, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        until { js() == "javascript: onPosScannerSuccess('upi://pay?pa=shop@bank')" }
    }

    @Test
    fun aScannedTextWithAnApostropheAndALineBreakStaysOneStringForThePage() {
        handler.onActivityResult(6136, Activity.RESULT_OK, Intent().putExtra("scan_data", "Ravi's shop\nupi://pay?pa=r@b"))
        until { js() == "javascript: onPosScannerSuccess('Ravi\\'s shop\\nupi://pay?pa=r@b')" }
    }

    @Test
    fun theQrScannersReadCodeGoesBackToThePage() {
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        call("""{"key":14,"scannerText":"Scan the shop QR"}""")
        val scan = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode)
        // zxing's beep cannot open its sound on the JVM (java.io is closed to Robolectric without --add-opens).
        val scanner = Robolectric.buildActivity(CustomScannerActivity::class.java, scan.intent.putExtra("BEEP_ENABLED", false)).setup().get()
        // zxing's CaptureManager decodes for the screen; the code it reads goes to its own callback.
        val capture = CustomScannerActivity::class.java.getDeclaredField("capture").apply { isAccessible = true }.get(scanner)
        val read = CaptureManager::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(capture) as BarcodeCallback
        read.barcodeResult(BarcodeResult(Result("upi://pay?pa=s@b", null, null, BarcodeFormat.QR_CODE), null))
        awaitMain { scanner.takeIf { it.isFinishing } }
        handler.onActivityResult(scan.requestCode, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        until { js() == "javascript: callBackScanner(true, false, 'upi://pay?pa=s@b')" }
    }

    @Test
    fun theQrWallpaperIsSavedAndOfferedAndThePageHearsWhenItIsSet() {
        call("""{"key":113,"isBase64":true,"byteArray":""}""")
        until { js() == "javascript: callbackSetQrWallpaperError('byteArray is Null/Empty.')" }
        call("""{"key":113,"isBase64":false,"byteArray":"aGk="}""")
        until { js() == "javascript: callbackSetQrWallpaperError('Url is Null/Empty.')" }
        // The configuration the app fetched (its client keeps its first address, so no local server here).
        val config = AppConfigurationManager::class.java.getDeclaredField("appConfiguration").apply { isAccessible = true }
        config.set(AppConfigurationManager, AppConfiguration())
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        try {
            call("""{"key":113,"isBase64":true,"byteArray":"${Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)}"}""")
            val attach = awaitMain { shadowOf(activity).nextStartedActivity }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_ATTACH_DATA, attach.action)
            val image = BitmapFactory.decodeStream(activity.contentResolver.openInputStream(attach.data!!))
            val screen = activity.windowManager.defaultDisplay
            assertEquals(screen.width to screen.height, image.width to image.height)
        } finally {
            config.set(AppConfigurationManager, null)
        }
        activity.sendBroadcast(Intent(Intent.ACTION_WALLPAPER_CHANGED))
        until { js() == "javascript: callbackSetQrWallpaperSuccess()" }
    }

    @Test
    fun aFailedTransactionSearchIsReportedToTheSearch() {
        UpiPluginDataManager.registerCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UpiPluginCommunicator::class.java)) { _, _, args ->
            (args?.lastOrNull() as? TPAPWebCallback)?.onFailed(null, "Search failed", "U30"); null } as UpiPluginCommunicator)
        try {
            call("""{"key":168,"searchByKeyword":"tea"}""")
            until { js() == "javascript: callbackSearchTransactionsError('Search failed')" }
        } finally {
            UpiPluginDataManager.deregisterCallback()
        }
    }

    @Test
    fun aPlotlineEventFromThePageWaitsForTheSdkToStart() {
        call("""{"key":110,"payload":{"event_type":"tracking","event_name":"paid","amount":5}}""")
        until { js() == "javascript: onPlotlineSdkCallback(true)" }
        val event = InsightsManager.getInstance().pendingEvents.last() as android.util.Pair<*, *>
        assertEquals("paid", event.first)
        assertEquals("""{"amount":"5"}""", event.second.toString())
    }

    @Test
    fun aSubscriptionEndsUnpaidInThePagesFailureCallback() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_cashfree_enabled" to true))
        call("""{"key":230,"subscriptionSessionId":"s-1","subscriptionId":"sub-1"}""")
        until { js().startsWith("javascript: cashfreeSubscriptionFailureCallback(") && js().contains("FAILED") }
    }

    @Test
    fun theGatewayPageOpensWithItsHashAndEndsUnpaid() {
        call("""{"key":222,"payload":{"PAY_ID":"P1","ORDER_ID":"O1","AMOUNT":"100","CURRENCY_CODE":"356","SALT":"s3cret"}}""")
        val pay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(121, pay.requestCode)
        val gateway = Robolectric.buildActivity(DorvaVoPayments::class.java, pay.intent).setup().get()
        val page = shadowOf(gateway.findViewById<WebView>(com.dorvavo.pgsdk.R.id.webView))
        assertTrue(String(Base64.decode(page.lastLoadData.data, Base64.DEFAULT)).contains("name=\"HASH\""))
        (page.getJavascriptInterface("Android") as DorvaVoPayments.PaymentResultBridge).process("""{"STATUS":"Failed","HASH":"x"}""")
        handler.onActivityResult(121, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        until { js() == "javascript: callbackMufinPayError('Payment failed')" }
    }
}
