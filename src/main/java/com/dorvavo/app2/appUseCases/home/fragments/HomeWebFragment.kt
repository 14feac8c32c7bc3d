package com.dorvavo.app2.appUseCases.home.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.enums.HomeRefreshCodes
import com.dorvavo.app2.appUseCases.webview.BPWebChromeClient
import com.dorvavo.app2.databinding.FragmentHomeWebBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.base.BaseFragment
import com.dorvavo.app2.helperPackages.customviews.EmbeddedWebView
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.juspay.HyperSdkManager
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutingManager
import com.dorvavo.app2.helperPackages.security.network.WebCertificateUtils
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.DynamicHtmlKey
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.websupport.WebSupportHandler
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * Fragment that hosts the WebView, its support handler and the payment SDK container.
 */
class HomeWebFragment : BaseFragment() {

    private lateinit var mViewBinding: FragmentHomeWebBinding
    /**
     * Set by either onReceivedError overload and cleared by fetchRoutes and onRetryClicked.
     * onPageFinished reads it to choose between the error screen and showing the page.
     */
    var mIsUrlLoadFailed = false
    private lateinit var mLocalReceiver: BroadcastReceiver

    /**
     * Read from arguments in onCreate, which runs before onViewCreated, so the lazy decision is
     * known when the view is created.
     */
    private var mLazyLoading = false

    /**
     * Created in initWebView. It stays null if the wrapper has no WebView, and then every
     * forwarded callback does nothing.
     */
    private var webSupport: WebSupportHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()

        // A lazy fragment leaves mHasUrlLoaded false, so the first executePendingReloadTask call
        // does the initial fetch and tracking.
        if (mLazyLoading) {
            mHasUrlLoaded = false
        } else {
            fetchRoutes()
            trackEvent()
            mHasUrlLoaded = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scans the "apiCodes" array for the WebView code. The return leaves onReceive at the
        // first match, so a duplicated code still causes only one reload.
        mLocalReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val requestedCodes = intent?.getIntArrayExtra("apiCodes")
                requestedCodes?.forEach {
                    if(it == HomeRefreshCodes.WebView.apiCode) {
                        reloadHomeWeb()
                        return
                    }
                }
            }
        }

        // Registered here and unregistered in onDestroy, so the receiver outlives view recreation.
        // reloadHomeWeb therefore checks for a view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mLocalReceiver, IntentFilter("silent_refresh"))
        mLazyLoading = arguments?.getBoolean("lazy_loading") ?: false

        // The payment SDK is initialised only when the fragment is attached to an activity.
        activity?.let { HyperSdkManager.initHyperSdk(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards permission results to the web support handler only; super is not called.
        webSupport?.onPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Needs mViewBinding, so it is valid only after onCreateView. The new view shares the
     * fragment's SDK container.
     */
    fun getEmbeddedView(deeplink: String?): EmbeddedWebView {
        val embeddedWebView = EmbeddedWebView(requireContext(), deeplink)
        embeddedWebView.setHyperSdkCredentials(mViewBinding.hyperSdkFl)
        return embeddedWebView
    }

    override fun onStart() {
        super.onStart()
        // Re-registered on every start, so the provider always points at this fragment's
        // getEmbeddedView.
        HyperSdkManager.registerEmbeddedViewProvider(::getEmbeddedView)
    }

    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    private fun initWebView() {
        val bpWebViewChromeClient = BPWebChromeClient(activity)
        if (CommonUtils.shouldDisableAutoFill()) {
            mViewBinding.homeWebviewWrapper.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO
        }

        // If the wrapper exposes no WebView, none of this setup runs and webSupport stays null.
        mViewBinding.homeWebviewWrapper.webView?.run {
            settings?.javaScriptEnabled = true
            settings?.domStorageEnabled = true
            settings?.loadsImagesAutomatically = true
            // The cast throws if the host activity is not a BaseActivity.
            webSupport = WebSupportHandler(requireActivity() as BaseActivity, this, bpWebViewChromeClient, null, null)
            webSupport?.subscribeBackButtonAction(true)
            // Routing key, WROUTE and WID come straight from the fragment arguments and may each
            // be null.
            val webSupportData = WebSupportHandler.WebSupportData(
                routingKey = arguments?.getString("key"),
                wRoute = arguments?.getString(DynamicHtmlKey.WROUTE),
                wId = arguments?.getString(DynamicHtmlKey.WID)
            )
            webSupport?.updateWebSupportData(webSupportData)
            webSupport!!.setHyperSdkCredentials(mViewBinding.hyperSdkFl)
            // The handler is exposed under JAVASCRIPT_OBJ. injectJavaScriptFunction later points
            // window.androidObj.nativeSupport at it, and onDestroyView removes it.
            addJavascriptInterface(
                WebSupportJSInterface(webSupport!!),
                JAVASCRIPT_OBJ
            )
            webChromeClient = bpWebViewChromeClient

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // onPageFinished also fires after a failed load, so the flag decides whether
                    // the page or the error screen is shown.
                    if (mIsUrlLoadFailed) {
                        showError(
                            getString(R.string.something_went_wrong),
                            R.drawable.ic_warning_error
                        )
                    } else {
                        hideLoading()
                        injectJavaScriptFunction()
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    // Only a failure of the base URL or a DNS failure marks the load as failed.
                    // For example, a broken image on a reachable host is only logged. Every error
                    // is recorded as WEB_FAILURE.
                    if ((request.url != null && mBaseUrl == request.url.toString())
                        || error.errorCode == ERROR_HOST_LOOKUP
                    ) {
                        mIsUrlLoadFailed = true
                    }
                    AnalyticsManager.recordEventWithParams(
                        "WEB_FAILURE", mapOf(
                            "url" to request.url,
                            "error" to error.description,
                            "error_code" to error.errorCode
                        )
                    )
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request gives the string "null", which matches no scheme and falls
                    // through to default handling.
                    val url = request?.url.toString()
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    try {
                        // Payment-app schemes are launched only if an activity resolves them;
                        // otherwise a toast is shown. Either way true is returned, so the WebView
                        // never loads these URLs.
                        if (url.startsWith("phonepe://") || url.startsWith("paytmmp://") || url.startsWith(
                                "gpay://"
                            )
                        ) {
                            if (activity?.packageManager?.let { intent.resolveActivity(it) } != null) {
                                startActivityForResult(intent, 9902)
                            } else {
                                activity?.let {
                                    Toast.makeText(
                                        it,
                                        this@HomeWebFragment.getString(R.string.try_with_other_options),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                            return true
                        } else if (url.startsWith("upi://")) {
                            activity?.runOnUiThread { launchIntent(intent, this@HomeWebFragment) }
                            return true
                        } else if (url.startsWith("intent://")) {
                            // Clearing the component and selector and adding BROWSABLE limits the
                            // parsed intent to browsable activities that match its action and
                            // data. A malformed URI throws, is logged below, and falls through to
                            // default handling.
                            val openUri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            openUri.addCategory(Intent.CATEGORY_BROWSABLE)
                            openUri.component = null
                            openUri.selector = null
                            if (activity?.packageManager?.let { openUri.resolveActivity(it) } != null) {
                                startActivityForResult(openUri, 9902)
                            } else {
                                activity?.let {
                                    Toast.makeText(
                                        it,
                                        this@HomeWebFragment.getString(R.string.try_with_other_options),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                            return true
                        }
                    } catch (e: Exception) {
                        logOnFirebase(e)
                    }
                    // Ordinary main-frame navigations re-expose the bridge for the new URL.
                    // Returning super's result lets the WebView load the URL itself.
                    if (request?.isForMainFrame == true) webSupport?.exposeBridgeFor(url, JAVASCRIPT_OBJ)
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // Older error callback with the same rule as above, matching the base URL against
                // the failing URL string.
                @Suppress("DEPRECATION")
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    if (mBaseUrl == failingUrl || errorCode == ERROR_HOST_LOOKUP) {
                        mIsUrlLoadFailed = true
                    }
                    AnalyticsManager.recordEventWithParams(
                        "WEB_FAILURE", mapOf(
                            "url" to failingUrl,
                            "error" to description,
                            "error_code" to errorCode
                        )
                    )
                }
            }
        }
        // The wrapper's scroll observer callback triggers a full route refetch.
        mViewBinding.homeWebviewWrapper.initScrollObserver {
            fetchRoutes()
        }
    }

    /**
     * Runs after every successful page finish, because each new page starts with a fresh window.
     * It makes window.androidObj.nativeSupport forward messages to the injected javascript_obj.
     */
    fun injectJavaScriptFunction() {
        mViewBinding.homeWebviewWrapper.webView?.loadUrl(
            "javascript: window.androidObj.nativeSupport = function(message) {\n" +
                "    javascript_obj.nativeSupport(message);\n" +
                "}"
        )
    }

    /**
     * Last URL built by loadRouteWithSuccess, compared against failing URLs in the error
     * callbacks.
     */
    private var mBaseUrl: String? = null

    /**
     * Set from outside the fragment. executePendingReloadTask acts on it only after the first load
     * has happened.
     */
    var hasPendingReload = false

    /**
     * Looks up the route for the "key" argument. A missing key, an absent or inactive route, or an
     * invalid URL ends in the toast and error screen. Query data is added in this order: external
     * or internal dynamic data, then the arguments bundle, then the additional bundle when
     * present.
     */
    private fun loadRouteWithSuccess() {
        val key = arguments?.getString("key")
        if (key.isValidString()) {
            val webRoute = WebRoutingManager.webRoutes[key]
            if (webRoute != null && webRoute.isActive) {
                val webUrl = webRoute.url
                if (webUrl.isValidString()) {
                    val uriBuilder = Uri.parse(webUrl).buildUpon()
                    if (webRoute.isExternalLink) {
                        // A redirecting external route opens in another app through ACTION_VIEW
                        // and returns without loading the WebView.
                        if (webRoute.isRedirectExternal) {
                            CommonUtils.addMap2UriBuilder(uriBuilder, CommonUtils.getDynamicWebDataExternal())
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(uriBuilder.build().toString())
                                )
                            )
                            return
                        }
                        CommonUtils.addMap2UriBuilder(uriBuilder, CommonUtils.getDynamicWebDataExternal())
                    } else {
                        CommonUtils.addMap2UriBuilder(uriBuilder, CommonUtils.getDynamicWebData())
                    }
                    CommonUtils.addMap2UriBuilder(uriBuilder, CommonUtils.bundleToMap(requireArguments()))
                    if (arguments?.getBundle(AdditionalBundleKey) != null) {
                        CommonUtils.addMap2UriBuilder(uriBuilder, CommonUtils.bundleToMap(requireArguments().getBundle(AdditionalBundleKey)!!))
                    }
                    mBaseUrl = uriBuilder.build().toString()
                    loadWebViewWithData(mBaseUrl)
                    return
                }
            }
        }
        // Failure path: shows a toast and also the retryable error screen.
        val errorMsg = getString(R.string.something_went_wrong)
        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
        showError(getString(R.string.something_went_wrong), R.drawable.ic_warning_error)
    }

    private var mLoadJob: Job? = null

    /**
     * A null URL is ignored. Cancelling the previous job means only the latest request goes on to
     * load.
     */
    private fun loadWebViewWithData(url: String?) {
        if (url == null) return

        mLoadJob?.cancel()
        // This scope is not tied to the lifecycle. It is stopped only through mLoadJob, both here
        // and in onDestroyView.
        mLoadJob = CoroutineScope(Dispatchers.Main).launch {
            // When web pinning is enabled, the check runs on IO and its result goes to
            // handleSslPinningResponse, if an activity is attached, before the bridge is exposed
            // and the URL is loaded.
            if(AppConfigurationManager.securityConfiguration?.sslPiningConfiguration?.webPining == true) {
                val resultData = CoroutineScope(Dispatchers.IO).async {
                    WebCertificateUtils.verifySSLPinning(url)
                }.await()

                activity?.let { safeActivity ->
                    WebCertificateUtils.handleSslPinningResponse(safeActivity, resultData)
                }
            }
            webSupport?.exposeBridgeFor(url, JAVASCRIPT_OBJ)
            mViewBinding.homeWebviewWrapper.webView?.loadUrl(url)
        }
    }

    /**
     * True once routes have been requested for this view, whether right away in onViewCreated or
     * later by executePendingReloadTask.
     */
    private var mHasUrlLoaded = false

    /**
     * Does nothing without a view. The first call on a lazy fragment does the initial fetch and
     * tracking. Later calls refetch only when hasPendingReload is set, and they clear the flag
     * first.
     */
    fun executePendingReloadTask() {
        if (view == null) return
        if (!mHasUrlLoaded) {
            mHasUrlLoaded = true
            fetchRoutes()
            trackEvent()
        } else if (hasPendingReload) {
            hasPendingReload = false
            fetchRoutes()
        }
    }

    /**
     * Clears the failure flag and shows the loader before the request. Both callbacks check
     * context, so a detached fragment never calls getString or requireArguments.
     */
    fun fetchRoutes() {
        mIsUrlLoadFailed = false
        showLoading()
        WebRoutingManager.fetchRoutes({
            if (context != null) {
                loadRouteWithSuccess()
            }
        }, {
            if (context != null) {
                showError(getString(R.string.something_went_wrong), R.drawable.ic_warning_error)
            }
        })
    }

    /**
     * Records a "dynamic_page" event with the key plus prime-tracking parameters from the
     * arguments and from any additional bundle. Without arguments, no event is sent.
     */
    private fun trackEvent() {
        arguments?.let {
            val map = HashMap<String, Any?>()

            val key = it.getString("key")
            if (key != null) {
                map["key"] = key
            }

            CommonUtils.addPrimeTrackParam(
                map,
                it
            )

            val bundle = it.getBundle(AdditionalBundleKey)
            if (bundle != null) {
                CommonUtils.addPrimeTrackParam(
                    map,
                    bundle
                )
            }
            AnalyticsManager.recordEventWithParams(
                "dynamic_page",
                map
            )
        }
    }

    /**
     * Results from request 9902 and from the support handler's own requests all go to the handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        webSupport?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Retry clears the failure flag and repeats the whole route fetch.
     */
    override fun onRetryClicked() {
        mIsUrlLoadFailed = false
        fetchRoutes()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so the root gets no layout params from the
        // container.
        mViewBinding = FragmentHomeWebBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onDestroy() {
        // Counterpart of the registration in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mLocalReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancelling the job first keeps a pending coroutine from calling loadUrl on the WebView
        // that is about to be destroyed.
        mLoadJob?.cancel()
        mViewBinding.homeWebviewWrapper.webView?.let {
            it.removeJavascriptInterface(JAVASCRIPT_OBJ)
            it.destroy()
        }
        super.onDestroyView()
    }

    @SuppressLint("SuspiciousIndentation")
    fun reloadHomeWeb() {
        if(view == null) return
        fetchRoutes()
    }

    /**
     * Hands back navigation to the web support handler.
     */
    fun subscribeBackPress(){
        webSupport?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun launchIntent(intent: Intent, fragment: HomeWebFragment) {
            fragment.startActivityForResult(Intent.createChooser(intent, "Pay with"), 9902)
        }

        private const val JAVASCRIPT_OBJ = "javascript_obj"
        private const val AdditionalBundleKey = "additional_bundle"

        @JvmStatic
        fun newInstance(
            deeplink: String,
            additional: String? = null,
            lazyLoading: Boolean = false
        ): HomeWebFragment {
            val fragment = HomeWebFragment()
            // Query parameters of the deeplink become the arguments. The additional deeplink is
            // parsed into a nested bundle under "additional_bundle". For example,
            // newInstance(link, lazyLoading = true) waits to fetch until executePendingReloadTask
            // is called.
            val bundle = CommonUtils.parseDeeplinkUriForQueryParams(deeplink)
            additional?.let { bundle.putBundle(AdditionalBundleKey, CommonUtils.parseDeeplinkUriForQueryParams(it)) }
            bundle.putBoolean("lazy_loading", lazyLoading)
            fragment.arguments = bundle
            return fragment
        }
    }
}
