package com.dorvavo.app.websupport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.collection.x0_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.room.u_2
import app.deeplink.DeepLinkRouter
import app.config.ConfigRepository
import app.dialogs.PspSelectionDialog
import app.otp.SmsOtpRetriever
import app.paymentstatus.DispatchTask
import app.paymentstatus.ServiceDispatchTask
import app.presenters.CallbackRunnable
import app.ui.loader.LoaderView2
import com.bumptech.glide.Glide
import com.dorvavo.app.appUseCases.registration.activities.ActivityRegistration
import com.dorvavo.app.appUseCases.sendmoney.presenters.DispatchRunnable
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView
import com.dorvavo.app.appUseCases.webview.activities.api.WebViewApi
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.FileCleaner
import com.dorvavo.app.helperPackages.utils.FileDownloader
import com.dorvavo.app.helperPackages.utils.GrantResult2
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.PermissionHelper
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app.helperPackages.utils.UpiUriUtils
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.helperPackages.managers.referral.ReferralManager
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperChangeReceiver
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperManager
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperSource
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.utils.ApplicationSignature
import com.dorvavo.app2.helperPackages.utils.FileUtils
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.websupport.BpWallpaperSetCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportListener
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.dorvavo.app2.helperPackages.scanner.EScanType as ScanType
import prefs.PreferenceStore
import share.ShareIntentLauncher
import sharemodel.ShareContent
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType as ShareTarget
import com.dorvavo.app2.helperPackages.share.enums.EShareType as ShareType

/**
 * The app module's JavaScript bridge: WebSupportJSInterface hands it each action a page asks for,
 * and the answers go back to the page through WebSupportCallback on its web view. The activity and
 * web view are held weakly, so every use must allow them to be gone.
 */
class WebSupportController(
    activity: BaseActivity,
    webView: WebView,
    @Suppress("UNUSED_PARAMETER") chromeClient: WebChromeClient?
) : WebSupportListener {

    /** The routing key and web route the screen was opened with, added to analytics params. */
    class WebSupportRoute(val routingKey: String?, val wRoute: String?, val wid: String?)

    companion object {
        /**
         * Downloads url into a shared file; blocks on the network, so it runs off the main thread.
         * Null when there is no body or the download fails.
         */
        @JvmStatic
        fun getUriFromUrl(url: String): Uri? = try {
            ApiManager.downloadFile(url).execute().body()
                ?.let { FileUtils.saveResponseBody(it, FileUtils.getExtensionName(url)) }
        } catch (e: IOException) {
            null
        }
    }

    @JvmField var route: WebSupportRoute? = null
    @JvmField var isBackPressSubscribed = false
    private val activityRef = WeakReference(activity)
    private val webViewRef = WeakReference(webView)
    val activity: BaseActivity? get() = activityRef.get()
    val webView: WebView? get() = webViewRef.get()
    val loaderView: LoaderView2? get() = activity as? LoaderView2
    val currentUrl: String? get() = webView?.url
    val disposables = CompositeDisposable()
    val shareLauncher: ShareIntentLauncher by lazy(ActivityShareManagerProvider(activity))
    val permissionHelper: PermissionHelper by lazy(PermissionsManagerProvider(activity))
    val permissionDialog: PermissionDialog by lazy(ActivityLazyFactory(activity))

    /** The permissions a page subscribed to, while the subscription is active. */
    var needsPermission = false
    var permissions = emptyArray<String>()
    var imagePath: String? = null
    var selectedPsp = ""
    var pspLabel = ""
    /** The page's SMS OTP reader while it waits; androidx.room.u_2 kind 5 ends it on timeout. */
    var smsOtpRetriever: SmsOtpRetriever? = null
    /** Tells the page of a wallpaper change while the screen lives, once one was asked for. */
    var wallpaperReceiver: BpWallpaperChangeReceiver? = null

    private val writeImagePermission
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.WRITE_EXTERNAL_STORAGE

    fun loadUrl(url: String?) {
        if (url != null) webView?.loadUrl(url)
    }

    /** The loader shows in its plain (not error) state, or hides; both on the UI thread. */
    fun switchLoader(show: Boolean) {
        activity?.runOnUiThread(if (show) LoaderRunnable(this, false) else WebSupportUiTask(this, 0))
    }

    fun dismissDialog(dialog: PermissionDialog) {
        activity?.runOnUiThread { dialog.dismiss() }
    }

    /** Runs the task off the main thread; a failure is logged. */
    fun dispatch(task: Runnable) {
        disposables.add(Completable.fromRunnable(task).subscribeOn(Schedulers.io()).subscribe({}, LogErrorConsumer::invoke))
    }

    /** Shares an image to any app; only a started share is reported. */
    fun shareUri(uri: Uri?, text: String) {
        val content = ShareContent()
        content.uri = uri
        content.title = text
        content.text = text
        content.target = ShareTarget.Other
        content.type = ShareType.Image
        if (shareLauncher.share(content)) WebSupportCallback.callBackShare(webView, true, false, "Success")
    }

    /**
     * The config's PSP apps for a valid UPI intent go to the PSP dialog, whose choice pays through
     * startPspPayment (PspDialogCallback); without them the page hears INVALID_PARAMS.
     */
    override fun openPspDialogAction(upi_intent: String, featureName: String?) {
        val activity = activity ?: return
        val psps = ConfigRepository.config?.pspList
        if (!UpiUriUtils.isValidUpiIntent(upi_intent) || psps.isNullOrEmpty()) {
            WebSupportCallback.callBackPSPDialogInfo(webView, false, "INVALID_PARAMS")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val valid = HelperUtils.filterValidPaymentModes(psps) as ArrayList<String>
        activity.runOnUiThread { PspSelectionDialog(activity, valid, PspDialogCallback(this, upi_intent)).show() }
    }

    /** Opens the UPI intent in the chosen PSP app; the outcome comes back under request code 1999. */
    fun startPspPayment(upiIntent: String, packageName: String) {
        try {
            val intent = Intent()
            intent.setPackage(packageName)
            intent.data = Uri.parse(upiIntent)
            if (packageName == "com.google.android.apps.nbu.paisa.user") intent.action = Intent.ACTION_VIEW
            activity?.startActivityForResult(intent, 1999)
        } catch (e: Exception) {
            WebSupportCallback.callBackPSPDialogInfo(webView, false, "PAYMENT_COMPLETED")
        }
    }

    /** The UPI app's answer and the chosen PSP go to common/psp_response; the page hears from the record's callbacks. */
    private fun recordPspResponse(extras: Bundle) {
        val body = HashMap<String, Any?>()
        for (k in extras.keySet()) extras.getString(k)?.let { body[k] = it.lowercase(Locale.ENGLISH) }
        body["status"] = extras.getString("Status")
        body["approval_ref_no"] = extras.getString("ApprovalRefNo")
        body["txn_id"] = extras.getString("txnId")
        body["txn_ref"] = extras.getString("txnRef")
        body["response_code"] = extras.getString("responseCode")
        body["selected_psp"] = selectedPsp
        body["psp_label"] = pspLabel
        val call = RetrofitFactory.buildRetrofit(x0_2.B().toString(), false).create(WebViewApi::class.java)
            .recordTxn(UserSessionHelper.getVisaId(), body)
        NetworkUtils.enqueueWithListener(call, PaymentSuccessCallback(this), PaymentErrorCallback(this))
    }

    private fun requestPermission(permission: String, requestCode: Int, onResult: (GrantResult2) -> Unit) {
        disposables.add(permissionHelper.requestPermissions(requestCode, arrayOf(permission), false).subscribe(onResult))
    }

    override fun subscribeBackButtonAction(subscribe: Boolean?) {
        isBackPressSubscribed = subscribe ?: false
        WebSupportCallback.callbackOnSubscribeBackButton(webView, isBackPressSubscribed)
    }

    override fun showLoaderAction(loading: Boolean) = switchLoader(loading)

    override fun hideLoaderAction() = switchLoader(false)

    override fun closeActivityAction() {
        WebSupportCallback.callBackClosed(webView)
        activity?.finish()
    }

    /** The page hears the deeplink, the app's router opens it, and the web screen closes behind it. */
    override fun deeplinkAction(deeplink: String) {
        val activity = activity ?: return
        activity.runOnUiThread {
            WebSupportCallback.sendDeepLinkToJs(webView, deeplink)
            DeepLinkRouter().openDeeplink(activity, deeplink, null, 1)
            if (activity is ActivityWebView) activity.finish()
        }
    }

    /** The app's params with the screen's route, as fetchLocationAction sends them; off the main thread (the advertising id). */
    override fun appInfoAction() {
        disposables.add(
            Observable.just(6).map(RoutingParamsBuilder(this)).subscribeOn(Schedulers.io())
                .subscribe { WebSupportCallback.callBackappInfo(webView, true, it as String) }
        )
    }

    /** Only the web screen has a header. */
    override fun subscribeHeaderAction(subscribe: Boolean, headerTitle: String?) {
        val activity = activity as? ActivityWebView ?: return
        activity.runOnUiThread { activity.onWebViewHeader(subscribe, headerTitle) }
    }

    /** The session is cleared and sign-in opens on a new task. */
    override fun logoutAppAction() {
        val activity = activity ?: return
        UserSessionHelper.clearSession()
        ScreenRouter(activity).openAuth(false, true)
        activity.finishAffinity()
    }

    /** The registration page's bank details, which the native registration's form reads. */
    override fun bankDetailsAction(bankDetails: JSONObject) {
        val activity = activity ?: return
        PreferenceStore.getInstance().putString("user_bank_details", bankDetails.toString())
        activity.startActivity(Intent(activity, ActivityRegistration::class.java))
        activity.finish()
    }

    /** The QR (its url, or its base64 bytes) goes to the wallpaper manager; a set wallpaper reaches the page through wallpaperReceiver. */
    override fun setQrAsDeviceWallpaperAction(url: String?, byteArray: String?, isWithBytes: Boolean) {
        val activity = activity ?: return
        val callback = BpWallpaperSetCallback(webView ?: return)
        val source = if (isWithBytes) byteArray?.takeIf { it.isNotEmpty() }?.let { BpWallpaperSource.Base64(it) }
        else url?.takeIf { it.isNotEmpty() }?.let { BpWallpaperSource.Url(it) }
        if (source == null) {
            callback.onWallpaperSetError(if (isWithBytes) "byteArray is Null/Empty." else "Url is Null/Empty.")
            return
        }
        activity.runOnUiThread {
            if (wallpaperReceiver == null) {
                val receiver = BpWallpaperChangeReceiver(callback)
                ContextCompat.registerReceiver(activity, receiver, IntentFilter(Intent.ACTION_WALLPAPER_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) activity.unregisterReceiver(receiver) })
                wallpaperReceiver = receiver
            }
            activity.lifecycleScope.launch { BpWallpaperManager.setWallpaperFromSource(source, activity, callback) }
        }
    }

    override fun jsEventsAction(event: String, meta: JSONObject?) {
        disposables.add(
            Completable.fromAction { AnalyticsEventLogger(event, meta)(0) }.subscribeOn(Schedulers.io())
                .subscribe({}, AnalyticsEventErrorConsumer::invoke)
        )
    }

    /** A url is downloaded and shared as a file once storage may be written; text alone is shared as text. */
    override fun shareUrlWhatsAppAction(url: String?, text: String?) {
        if (StringUtils2.isValidText(url)) {
            requestPermission(writeImagePermission, 1891, ImageSharePermissionHandler(true, this, url, text))
        } else if (StringUtils2.isValidText(text)) {
            activity?.runOnUiThread(CallbackRunnable(this, text, 4))
        } else {
            WebSupportCallback.callbackWhatsAppShareFailed(webView, "Invalid url")
        }
    }

    override fun shareUrlOtherAppAction(url: String?, text: String?) {
        if (StringUtils2.isValidText(url)) {
            requestPermission(writeImagePermission, 1891, ImageSharePermissionHandler(false, this, url, text))
        } else if (StringUtils2.isValidText(text)) {
            activity?.runOnUiThread(DispatchRunnable(this, text, 2))
        } else {
            WebSupportCallback.callbackOtherAppShareFailed(webView, "Invalid url")
        }
    }

    /** An http(s) url is loaded as an image, else the base64 bytes are; either is shared to any app. */
    override fun shareOnOtherAppAction(bitmapImg: String?, url: String?, title: String?) {
        val activity = activity ?: return
        if (!url.isNullOrEmpty() && url.startsWith("http")) {
            Glide.with(activity).asBitmap().load(url).into(WebSupportImageShareTarget(this, title))
        } else if (bitmapImg != null) {
            val bytes = Base64.decode(bitmapImg, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            shareUri(ImageShareHelper.saveBitmapToShareUri(activity, bitmap), title ?: "Sharing data")
        } else {
            WebSupportCallback.callBackShare(webView, true, false, "FAILURE")
        }
    }

    override fun branchShareAction(channel: String?, message: String?, link_only: Boolean?) {
        val activity = activity ?: return
        val item = BranchUniversalObject()
        item.setCanonicalIdentifier("earn")
        item.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
        val properties = LinkProperties()
        properties.setChannel(channel ?: "")
        properties.setFeature("invite")
        properties.setCampaign("referral")
        item.generateShortUrl(activity, properties, BranchLinkCallback(link_only ?: false, this, channel ?: "", message ?: ""))
    }

    override fun appsflyerShareAction(channel: String?, message: String?, link_only: Boolean?, encoded_referral_code: String) {
        val activity = activity ?: return
        ReferralManager.getReferralLink(activity, channel ?: "", encoded_referral_code, ReferralLinkHandler(link_only, this, channel, message)) {
            WebSupportCallback.callbackAppsflyerReferral(webView, false)
        }
    }

    /** The photo goes to a new file; onActivityResult sends it to the page. */
    override fun frontCameraAction(maxSize: Long?) = ShowFileFunction(this)(ImageFileLoader(this)(0))

    override fun backCameraAction(maxImageSize: Long?) = FileShareConsumer(this)(ResolveFileFunction(this)(0))

    override fun requestFileAction(maxSize: Long?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        activity?.startActivityForResult(intent, 6134)
    }

    override fun downloadImageAction(url: String) {
        val activity = activity ?: return
        Glide.with(activity).asBitmap().load(url).into(ImageLoadTarget(this))
    }

    override fun downloadShareFileAction(url: String, shareOn: String?, type: String, fileName: String) {
        val activity = activity ?: return
        val callback = ShareCallbackHandler(this)
        val downloader = FileDownloader.DownloadRequest().forUrl(url)
            .filePath(activity.getExternalFilesDir("SharedImages")!!.absolutePath).fileName(fileName)
            .fileType(if (StringUtils2.isValidText(type)) type else "*/*").withCallback(callback)
            .share(shareOn == "whatsapp").build()
        FileDownloader.downloadFile2(activity, callback, downloader, downloader)
    }

    override fun openDialerAction(s2: String?) {
        val activity = activity ?: return
        if (s2 == null) {
            WebSupportCallback.onOpenDialerError(webView, "Invalid parameter")
            return
        }
        activity.runOnUiThread(TaskRunnable(0, s2, activity, this))
    }

    override fun sendSmsAction(contactNumber: String, message: String) {
        val activity = activity ?: return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$contactNumber"))
        intent.putExtra("sms_body", message)
        activity.runOnUiThread(ActionRunnable(0, activity, intent, this))
    }

    override fun openPosScannerAction(type: Int?) {
        val scanType = when (type) {
            null -> ScanType.All
            0 -> ScanType.Qr
            else -> ScanType.BarCode
        }
        requestPermission(Manifest.permission.CAMERA, 6137, ScanPermissionListener(this, scanType))
    }

    /** Once the location permission is answered, either way, the page gets the app's params with its route. */
    override fun fetchLocationAction() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1892) {
            disposables.add(Observable.just(12).map(RoutingParamsBuilder(this)).subscribeOn(Schedulers.io()).subscribe(LocationAccessCallback(this)))
        }
    }

    /**
     * Starts reading the OTP SMS for the page, one reader at a time, and sends the page the app's
     * signature. The reader ends with its first result, or after lapseTime (90 s when none is
     * given) with a timeout (androidx.room.u_2 kind 5).
     */
    override fun initOtpReaderAction(lapseTime: Long?) {
        val activity = activity ?: return
        activity.runOnUiThread {
            if (smsOtpRetriever == null) {
                WebSupportCallback.callbackAppsignForInitOtpAutoread(webView, ApplicationSignature.getAppSignature(activity))
                smsOtpRetriever = SmsOtpRetriever.create(activity) { result ->
                    smsOtpRetriever?.unregister()
                    smsOtpRetriever = null
                    if (result.success) WebSupportCallback.callbackOtpSuccess(webView, result.otp)
                    else WebSupportCallback.callbackOtpError(webView, result.errorMessage)
                }
                Handler(Looper.getMainLooper()).postDelayed(u_2(this, 5), lapseTime ?: 90000L)
            }
        }
    }

    override fun phoneVerificationInfoAction() {
        requestPermission(Manifest.permission.READ_PHONE_STATE, 1893, PhoneVerificationPermissionHandler(HashMap(), this))
    }

    /**
     * Granted permissions are reported at once; otherwise the dialog lists the missing ones, and
     * its buttons ask for them (PermissionRequestAction) or report the outcome.
     */
    override fun subscribePermissionsAction(permissionsArray: JSONArray) {
        permissions = Array(permissionsArray.length()) { permissionsArray.optString(it) }
        needsPermission = true
        if (permissions.isNotEmpty() && permissionHelper.hasPermissions(permissions)) {
            WebSupportCallback.onSubscribePermissionCallback(webView, true)
            return
        }
        val labels = permissions.mapNotNull {
            when (it) {
                Manifest.permission.ACCESS_FINE_LOCATION -> "Device Location Permission"
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> "Write Storage Permission"
                Manifest.permission.READ_CONTACTS -> "Phone Contact Permission"
                else -> null
            }
        }
        val activity = activity ?: return
        enqueueNotModifiedSideEffect()
        activity.runOnUiThread(ServiceDispatchTask(this, labels, 2))
    }

    /**
     * Sets the permission dialog's buttons for a subscription: ask for the permissions
     * (PermissionRequestAction), or report the outcome (SubscribePermissionResultHandler).
     */
    fun enqueueNotModifiedSideEffect() {
        permissionDialog.setOnPositive(PermissionRequestAction(this))
        permissionDialog.setOnNegative(SubscribePermissionResultHandler(this))
    }

    /** Location permission results go on to LocationHelper; the others reach the activity's permission helper. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        LocationHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** Request codes this bridge did not start go on to LocationHelper. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val ok = resultCode == Activity.RESULT_OK
        when (requestCode) {
            1888, 1889 -> if (ok) {
                val bitmap = BitmapFactory.decodeFile(imagePath)
                WebSupportCallback.callBackCamera(webView, bitmap != null, false, FileCleaner.bitmapToString(bitmap))
            }
            6134 -> if (ok && data?.data != null) dispatch(DispatchTask(this, data, 4)) else WebSupportCallback.callbackFileFailed(webView)
            1999 -> if (ok && data?.extras != null) recordPspResponse(data.extras!!)
            else WebSupportCallback.callBackPSPDialogInfo(webView, !ok, "PAYMENT_COMPLETED")
            6136 -> if (ok) WebSupportCallback.onPosScannerSuccess(webView, data?.getStringExtra("scan_data") ?: "")
            else -> LocationHelper.getInstance().onActivityResult(requestCode, resultCode)
        }
    }
}
