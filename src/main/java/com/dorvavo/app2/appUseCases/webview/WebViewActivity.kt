/*
 * Hosts a server-routed web page in a WebView and bridges it to native features. onCreate reads
 * the launch bundle, configures the WebView and its bridge handler, starts the payment SDK and
 * then fetches the route table. Once routes arrive, the screen key picks a route whose URL is
 * either opened in another app or given query data and loaded here. A custom WebViewClient records
 * load failures in isUrlLoadFailed, which onPageFinished reads and onRetryClicked resets, and it
 * sends special links to custom tabs, dialers, payment apps or parsed intents. Back presses go
 * first to the payment SDK, then to the bridge handler, then to the activity.
 */
package com.dorvavo.app2.appUseCases.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.presenters.CFWebIntentJSInterface
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.customviews.BpWebViewWrapper
import com.dorvavo.app2.helperPackages.customviews.EmbeddedWebView
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.juspay.HyperSdkManager
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutePath
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutingManager
import com.dorvavo.app2.helperPackages.security.network.WebCertificateUtils
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.DynamicHtmlKey
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.websupport.FullScreenPermissionHelper
import com.dorvavo.app2.websupport.WebSupportEvent
import com.dorvavo.app2.websupport.WebSupportEventListener
import com.dorvavo.app2.websupport.WebSupportHandler
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface
import com.dorvavo.app2.websupport.generated.WebSupportListener
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.AndroidEntryPoint
import ee.SafeRunner
import app.fonts.ScriptBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements the bridge listener, event and intent interfaces so the page-side handler can toggle
 * the header, disable cancel, list installed apps and launch them through this activity.
 */
@AndroidEntryPoint
@SuppressLint("CheckResult")
class WebViewActivity :
    Hilt_WebViewActivity(),
    WebSupportListener,
    WebSupportEventListener,
    CFWebIntentJSInterface.CFWebIntentInterface {

    private var wroute: String? = null
    private var errorLayout: LinearLayout? = null
    /**
     * Set by either onReceivedError variant when the base URL or any host lookup fails. While
     * true, onPageFinished keeps the loader showing instead of hiding it, and only onRetryClicked
     * clears it.
     */
    private var isUrlLoadFailed: Boolean = false
    /**
     * Final URL built by loadRouteWithSuccess. Failing URLs are compared against it to decide
     * whether an error concerns the main page.
     */
    var BASE_URL: String? = null
    private var wID: String? = null // id for unique identification
    /**
     * Set by the page through enableDisableCancelButton. When false, back presses go to the bridge
     * handler, or finish the activity if there is none, instead of normal back navigation.
     */
    private var backEnabled = true
    /**
     * Holds the Bundle under the "extra" key of the launch intent. It is non-null after
     * parseBundle, because an empty Bundle replaces a missing one.
     */
    private var queryParamsBundle: Bundle? = null
    private var screenKey: String? = null
    /**
     * Registered in onCreate before initialiseWebView hands it to the bridge handler, because
     * activity result launchers must be registered before the activity starts.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Intent>

    /**
     * Container for the payment SDK's views. It is assigned in initialiseWebView and passed both
     * to the bridge handler and to each embedded view.
     */
    private lateinit var mHyperSdkFl: FrameLayout

    /**
     * JavaScript name of the bridge object. injectJavaScriptFunction and exposeBridgeFor also use
     * it, and onDestroy removes it.
     */
    private val JAVASCRIPT_OBJ = "javascript_obj"
    private var webview: WebView? = null

    private var webSupport: WebSupportHandler? = null

    /**
     * Looks the views up on every call; a null heading clears the title text.
     */
    private fun changeHeaderState(visible: Boolean, heading: String? = null) {
        val ll_header = findViewById<LinearLayout>(R.id.web_header)
        val tv_heading = findViewById<TextView>(R.id.heading_tv)
        tv_heading.text = heading
        ll_header.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the loader first. On success it builds and loads the route; if the route fetch fails,
     * the activity just finishes.
     */
    private fun fetchRoutes() {
        showLoading()
        WebRoutingManager.fetchRoutes({ loadRouteWithSuccess() }) { finish() }
    }


    /**
     * Falls back to an empty Bundle when the intent, its extras or the "extra" entry is missing,
     * so callers can dereference the result.
     */
    private fun getDynamicQueryParams(): Bundle? {
        return if (intent != null &&
            intent.extras != null &&
            intent.extras!!.getBundle("extra") != null
        ) {
            intent.extras!!.getBundle("extra")
        } else {
            Bundle()
        }
    }

    /**
     * Called through the provider registered in onStart; every embedded view gets the same payment
     * SDK container.
     */
    internal fun getEmbeddedView(deeplink: String): EmbeddedWebView {
        val embeddedWebView = EmbeddedWebView(this@WebViewActivity, deeplink)
        embeddedWebView.setHyperSdkCredentials(mHyperSdkFl)
        return embeddedWebView
    }

    /**
     * Exposes the native support bridge to the page as window.androidObj.nativeSupport.
     */
    internal fun injectJavaScriptFunction() {
        // Runs after each successful page finish, because a new document starts with a fresh
        // window object. The defined function forwards its message to the object attached under
        // JAVASCRIPT_OBJ.
        webview?.loadUrl("javascript: window.androidObj.nativeSupport = function(message) { $JAVASCRIPT_OBJ.nativeSupport(message) }")
    }

    /**
     * Resolves screenKey in the route map; a blank key or an unknown, inactive or URL-less route
     * shows a toast and finishes. For example, an active route with both isExternalLink and
     * isRedirectExternal true opens its URL in another app and finishes. Any other active route
     * gets app data plus the launch bundle's entries as query parameters and loads here.
     */
    private fun loadRouteWithSuccess() {
        val webRoutes: Map<String, WebRoutePath> = WebRoutingManager.webRoutes
        if (isValidString(screenKey)) {
            val currentRoute = webRoutes[screenKey]
            if (currentRoute != null && currentRoute.isActive && isValidString(currentRoute.url)) {
                val uriBuilder = Uri.parse(currentRoute.url).buildUpon()

                if (currentRoute.isExternalLink && currentRoute.isRedirectExternal) {
                    CommonUtils.addMap2UriBuilder(uriBuilder,
                        CommonUtils.getDynamicWebDataExternal())
                    val sendIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(uriBuilder.build().toString())
                    }
                    startActivity(sendIntent)
                    finish()
                } else {
                    // External links that are not redirected still load in this WebView, but they
                    // receive the external data set rather than the internal one.
                    CommonUtils.addMap2UriBuilder(uriBuilder,
                        if (currentRoute.isExternalLink) CommonUtils.getDynamicWebDataExternal() else CommonUtils.getDynamicWebData())
                    CommonUtils.addMap2UriBuilder(uriBuilder,
                        CommonUtils.bundleToMap(queryParamsBundle!!))
                    // Stored before loading so the error callbacks can match it and onRetryClicked
                    // can reload it.
                    BASE_URL = uriBuilder.build().toString()
                    loadWebViewWithData(BASE_URL)
                }
                return;
            }
        }
        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Launches on the main dispatcher. When web pinning is enabled, the certificate check runs on
     * the IO dispatcher and its result is handled before any setting or load, so the load waits
     * for the check. A null URL, or a WebView that failed to initialise, skips everything.
     */
    private fun loadWebViewWithData(url: String?) {
        val loadUrl = url ?: return
        CoroutineScope(Dispatchers.Main).launch {
            AppConfigurationManager.securityConfiguration?.sslPiningConfiguration?.webPining.let {
                if (it == true) {
                    val res = CoroutineScope(Dispatchers.IO).async {
                        WebCertificateUtils.verifySSLPinning(loadUrl)
                    }
                    WebCertificateUtils.handleSslPinningResponse(this@WebViewActivity,
                        res.await())
                }
            }
            val cmnWebview = webview ?: return@launch
            val ws = cmnWebview.settings
            ws.javaScriptEnabled = true

            CookieManager.getInstance().setAcceptThirdPartyCookies(cmnWebview, true)
            MobileAds.registerWebView(cmnWebview)
            // The bridge is exposed for the exact URL about to load, so this call comes before
            // loadUrl.
            webSupport?.exposeBridgeFor(loadUrl, JAVASCRIPT_OBJ)
            cmnWebview.loadUrl(loadUrl)

            /*
            * Link Plotline with the webview: register the webview and the
            * screen name of its activity, and expose the Plotline JS bridge
            * */
            val plotline = ScriptBridge.getInstance()
            val plotlineInstance = ScriptBridge.getInstance()
            plotlineInstance.webView = cmnWebview
            var hostActivity: Activity? = null
            var context: Context? = cmnWebview.context
            // Walks the ContextWrapper chain from the WebView's context until it reaches an
            // Activity, so the screen name uses the hosting activity rather than a wrapper.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    hostActivity = context
                    break
                }
                context = context.baseContext
            }
            plotlineInstance.screenName = "a:" + hostActivity!!.localClassName
            ScriptBridge.getInstance().active = true
            ScriptBridge.getInstance().webView.addJavascriptInterface(plotline.jsInterface(), "Plotline")
        }
    }

    /**
     * Must run before initialiseWebView, which copies screenKey, wroute and wID into the bridge
     * handler data.
     */
    private fun parseBundle() {
        queryParamsBundle = getDynamicQueryParams()
        screenKey = queryParamsBundle!!.getString(DynamicHtmlKey.KEY)
        wroute = queryParamsBundle!!.getString(DynamicHtmlKey.WROUTE)
        wID = queryParamsBundle!!.getString(DynamicHtmlKey.WID)
        trackEvent()
    }

    /**
     * Records one analytics event per launch; a missing key is sent as an empty string.
     */
    private fun trackEvent() {
        val map = HashMap<String, Any>()
        map["key"] = screenKey ?: ""
        queryParamsBundle?.let {
            CommonUtils.addPrimeTrackParam(map, it)
        }
        AnalyticsManager.recordEventWithParams("dynamic_page", map)
    }

    override fun enableDisableCancelButton(backEnabled: Boolean) {
        this.backEnabled = backEnabled
    }

    /**
     * Lists the activities that can view the link, using the application context's package
     * manager; flags 0 applies no extra filtering.
     */
    override fun getAppList(link: String): List<ResolveInfo> {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = link.toUri()
        return DorvaVoApplication.getContext().packageManager.queryIntentActivities(i, 0)
    }

    override fun getAppName(pkg: ApplicationInfo): String {
        val pm: PackageManager = DorvaVoApplication.getContext().packageManager
        return pm.getApplicationLabel(pkg).toString()
    }

    /**
     * If the wrapper has no WebView, it hides the loader and returns with webview still null, so
     * later loads return early. The bridge handler and its JavaScript interface are attached here,
     * before any page load starts.
     */
    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    fun initialiseWebView() {
        val headerBackImage = findViewById<ImageView>(R.id.header_back_iv)
        headerBackImage.setOnClickListener { handleBackClick(this, it) }

        mHyperSdkFl = findViewById(R.id.hyper_sdk_fl)
        showLoading()

        val webChromeClient = BPWebChromeClient(this)

        webview = (findViewById<View>(R.id.common_webview) as BpWebViewWrapper).webView ?: run {
            hideLoading()
            return
        }

        if (CommonUtils.shouldDisableAutoFill()) webview?.importantForAutofill =
            View.IMPORTANT_FOR_AUTOFILL_NO
        webSupport = WebSupportHandler(this, webview!!, webChromeClient, null,
            requestPermissionLauncher)
        webSupport?.webSupportEventListener = this
        webSupport!!.updateWebSupportData(
            WebSupportHandler.WebSupportData(screenKey,
                wroute,
                wID)
        )
        webSupport?.setHyperSdkCredentials(mHyperSdkFl)
        webview?.addJavascriptInterface(WebSupportJSInterface(webSupport!!), JAVASCRIPT_OBJ)


        webview?.settings?.apply {
            // A launch with CAME_FROM_DEV_CONSOLE set to true bypasses the cache (LOAD_NO_CACHE);
            // all other launches use the default cache policy.
            cacheMode = if (!intent.getBooleanExtra("CAME_FROM_DEV_CONSOLE", false))
                WebSettings.LOAD_DEFAULT
            else
                WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            loadWithOverviewMode = true
            allowFileAccess = true
            domStorageEnabled = true
            useWideViewPort = true
            allowContentAccess = true
            loadsImagesAutomatically = true


// for supporting shortlisted routes
            screenKey?.let {
                // Multiple windows are turned on only for keys containing one of these two
                // substrings. Other non-null keys leave the setting untouched, because let returns
                // Unit rather than null, and only a null key turns it off.
                if (it.contains("loan-marketplace") || it.contains("easy-loans-v2"))
                    setSupportMultipleWindows(true)
            } ?: setSupportMultipleWindows(false)

        }

        webview?.setWebChromeClient(webChromeClient)
        webview?.setWebViewClient(object : WebViewClient() {

            // A flagged failure keeps the loader visible until retry. Otherwise the loader hides
            // and the window function is injected again for the new page.
            override fun onPageFinished(view: WebView, url: String) {
                when (isUrlLoadFailed) {
                    true -> showLoading()
                    false -> {
                        hideLoading()
                        injectJavaScriptFunction()
                    }
                }
            }

            // Marks a failure only when the failing request is the base URL or any request fails
            // host lookup, so a broken sub-resource alone does not block the page. Every error is
            // still sent to analytics.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                super.onReceivedError(view, request, error)
                when {
                    request.url != null && BASE_URL == request.url.toString() -> isUrlLoadFailed =
                        true

                    error.errorCode == WebViewClient.ERROR_HOST_LOOKUP -> isUrlLoadFailed = true
                }

                AnalyticsManager.recordEventWithParams("WEB_FAILURE",
                    mapOf<String, Any?>("url" to request.url,
                        "error" to error.description,
                        "error_code" to (error.errorCode))
                )
            }

            /* opens tatacapital links in a custom tab, handles closePop,
            * tel, whatsapp and mailto links, and hands payment app,
            * upi and intent links to other apps */
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Any exception in this first group is logged. After that, a non-http(s) scheme is
                // consumed, and an http(s) URL is handed back to the WebView after the bridge is
                // re-exposed for main-frame requests.
                try {
                    // A null request gives the string "null" here, which matches none of the
                    // branches.
                    val url = request?.url.toString()
                    if (url.contains("tatacapital")) {
                        val currentActivity = DorvaVoApplication.getCurrentActivity()
                        val customTabsIntentBuilder = CustomTabsIntent.Builder()
                        customTabsIntentBuilder.setInitialActivityHeightPx(400,
                            CustomTabsIntent.ACTIVITY_HEIGHT_FIXED)
                        val defaultColors: Int = ContextCompat.getColor(view?.context!!,
                            androidx.appcompat.R.color.material_blue_grey_800)
                        customTabsIntentBuilder.setToolbarColor(defaultColors)
                        openCustomTab(currentActivity!!,
                            customTabsIntentBuilder.build(),
                            url.toUri())
                        return true
                    } else if (url.contains("closePop")) {
                        val webView: WebView? = view
                        webView?.stopLoading()
                        val currentActivity = DorvaVoApplication.getCurrentActivity()
                        if (currentActivity != null) {
                            // Relaunches this activity with CLEAR_TOP so that an existing instance
                            // and everything above it are cleared. NO_HISTORY keeps the relaunched
                            // screen off the stack once it is left.
                            val intent = Intent(currentActivity, WebViewActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            currentActivity.startActivity(intent)
                            return true
                        }
                    } else if (url.startsWith("tel:") || url.startsWith("whatsapp://send") || url.startsWith(
                            "mailto:")
                    ) {
                        val webView: WebView? = view
                        webView?.stopLoading()
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                        view?.context?.startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    logOnFirebase(e)
                    val scheme = request?.url?.scheme
                    if (scheme != "http" && scheme != "https") return true
                    if (request?.isForMainFrame == true) webSupport?.exposeBridgeFor(request.url.toString(), JAVASCRIPT_OBJ)
                    return super.shouldOverrideUrlLoading(view, request)
                }

                val targetUrl = request?.url.toString()
                val activity = this@WebViewActivity
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(targetUrl)
                try {
                    // A direct payment-app link opens only when some app resolves the intent;
                    // otherwise a toast suggests other options. In both cases the WebView does not
                    // load it, and results come back to onActivityResult with request code 9902.
                    if (targetUrl.contains("phonepe://") || targetUrl.contains("paytmmp://") || targetUrl.contains(
                            "gpay://")
                    ) {
                        if (activity.packageManager?.let { intent.resolveActivity(it) } != null) {
                            activity.startActivityForResult(intent, 9902)
                        } else {
                            Toast.makeText(activity,
                                activity.getString(R.string.try_with_other_options),
                                Toast.LENGTH_LONG).show()
                        }
                        return true
                    }
                    // UPI links always go through a chooser so the user picks the app. The chooser
                    // is started on the UI thread with request code 9902.
                    if (targetUrl.contains("upi://")) {
                        activity.runOnUiThread {
                            val chooser = Intent.createChooser(intent, "Pay with")
                            activity.startActivityForResult(chooser, 9902)
                        }
                        return true
                    }
                    if (targetUrl.contains("intent://")) {
                        val newIntent = Intent.parseUri(targetUrl, Intent.URI_INTENT_SCHEME)
                        newIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                        newIntent.component = null
                        newIntent.selector = null
                        newIntent.flags = newIntent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                        if (activity.packageManager?.let { newIntent.resolveActivity(it) } != null) {
                            activity.startActivityForResult(newIntent, 9902)
                        } else {
                            Toast.makeText(activity,
                                activity.getString(R.string.try_with_other_options),
                                Toast.LENGTH_LONG).show()
                        }
                        return true
                    }
                } catch (e: Exception) {
                    logOnFirebase(e)
                }

                // Plain web links reach this point. The bridge is re-exposed only for top-level
                // navigations, and then the default handling lets the WebView load the link
                // itself.
                if (request?.isForMainFrame == true) webSupport?.exposeBridgeFor(targetUrl, JAVASCRIPT_OBJ)
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Older error callback; it applies the same failure and analytics rules as the
            // request-based variant above.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (BASE_URL == failingUrl || errorCode == WebViewClient.ERROR_HOST_LOOKUP) isUrlLoadFailed = true
                AnalyticsManager.recordEventWithParams(
                    "WEB_FAILURE",
                    mapOf(
                        "url" to failingUrl,
                        "error" to description,
                        "error_code" to errorCode,
                    ))
            }
        })
    }

    /**
     * Forwards to the payment SDK only when result data is present. The bridge handler always
     * receives the result, including null data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            HyperSdkManager.hyperService.onActivityResult(requestCode, resultCode, it)
        }
        webSupport?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The payment SDK gets the first chance and stops the press if it consumes it. With a bridge
     * handler, the page takes the press when it subscribed to back or cancel is disabled;
     * otherwise normal back runs. Without a handler, disabled cancel finishes the activity
     * directly; for example, backEnabled false finishes.
     */
    override fun onBackPressed() {
        if (HyperSdkManager.hyperService.onBackPressed()) {
            return
        }

        webSupport?.let {
            if (it.isSubscribeBackButton || !backEnabled) it.onBackPressed()
            else super.onBackPressed()
        } ?: run {
            when (backEnabled) {
                true -> super.onBackPressed()
                else -> finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank_webview_v2)
        // When the launched screen returns, its result code is ignored. The keyguard's secure
        // state is saved under APP_ACCESS_LOCK_STATUS and sent to the page; for example, a device
        // with a PIN reports true.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val km =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val parameter: Boolean
            if (km.isKeyguardSecure) {
                parameter = true
                SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
            } else {
                parameter = false
                SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", false)
            }
            WebSupportCallback.callbackSetAppLock(webview, parameter)
        }

        // Order matters here. The bundle must be parsed before WebView setup reads screenKey, and
        // routes are fetched last because their success path loads into the configured WebView.
        parseBundle()
        initialiseWebView()
        HyperSdkManager.initHyperSdk(this)
        LocationHandler.requestLastLocationSilently()
        fetchRoutes()
    }

    /**
     * Detaches the bridge and clears the cache before destroy, since the WebView cannot be used
     * after destroy. The payment SDK is then reset for this activity.
     */
    override fun onDestroy() {
        webview?.apply {
            removeJavascriptInterface(JAVASCRIPT_OBJ)
            clearCache(true)
            destroy()
        }
        HyperSdkManager.resetActivity(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        webSupport?.onPermissionResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the full-screen notification status only when the helper flag marks a return
        // from the notification settings page.
        if (FullScreenPermissionHelper.isFromNotificationSettingPage) webSupport?.setCurrentFullScreenNotificationStatus()
    }

    /* reloads the base url when retry is clicked
    * after a page load failure */
    override fun onRetryClicked() {
        // Clearing the flag first lets the next onPageFinished hide the loader. The full load path
        // runs again, including the pinning check and settings.
        isUrlLoadFailed = false
        loadWebViewWithData(BASE_URL)
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start so the payment SDK builds embedded views through this
        // activity.
        HyperSdkManager.registerEmbeddedViewProvider { deeplink -> getEmbeddedView(deeplink) }
    }

    override fun onWebSupport(action: WebSupportEvent) {
        when (action) {
            is WebSupportEvent.WebViewHeader -> {
                changeHeaderState(action.isVisible, action.heading)
            }
        }
    }

    /**
     * The sentinel package "others.upiapp" opens a chooser, and any other package is targeted
     * directly. Both launches use request code 9901.
     */
    override fun openApp(appPkg: String, url: String) {
        val i = Intent()
        i.action = Intent.ACTION_VIEW
        i.data = url.toUri()

        SafeRunner.runLoggingFailure {
            when (OTHERS_UPI_APP) {
                appPkg -> {
                    val chooseIntent =
                        Intent.createChooser(i, "Pay with")
                    startActivityForResult(chooseIntent, 9901)
                }

                else -> {
                    i.setPackage(appPkg)
                    startActivityForResult(i, 9901)
                }
            }
        }
    }

    companion object {
        private const val OTHERS_UPI_APP = "others.upiapp"

        @JvmStatic
        fun handleBackClick(activity: WebViewActivity, view: View) = with(activity) {
            onBackPressed() 
        }
    }

    /**
     * Pins the custom tab to a single browser package and adds CLEAR_TOP before launching. If that
     * package is absent, the launch throws, and the caller's catch block logs the error and lets
     * http(s) URLs load in the WebView.
     */
    fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri?) {
        val packageName = "com.android.chrome"
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.intent
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        customTabsIntent.launchUrl(activity, uri!!)
    }
}
