package com.dorvavo.app2.helperPackages.customviews

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.appUseCases.webview.BPWebChromeClient
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.managers.routing.WebRoutingManager
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.DynamicHtmlKey
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.websupport.WebSupportHandler
import com.dorvavo.app2.websupport.generated.WebSupportJSInterface
import com.google.android.gms.ads.MobileAds

open class EmbeddedWebView : FrameLayout, LoaderViewContract {

    companion object {
        private const val DefaultHeight = 200
        private const val JavaScriptObj = "javascript_obj"
    }

    private var mWebView: WebView? = null
    private var mHeight = DefaultHeight
    private var deeplink: String? = null
    var wroute: String? = null
    var wid: String? = null
    private var mUrlToLoad: String? = null
    private var mScreenKey: String? = null
    private var mIsUrlLoadFailed = false
    var webSupport: WebSupportHandler? = null
        private set

    private val mDeeplinkQueryMap = mutableMapOf<String, String>()

    @JvmOverloads
    constructor(context: Context, deeplink: String? = null) : super(context) {
        initView(deeplink)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, deeplink: String? = null) : super(context, attrs) {
        initView(deeplink)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, deeplink: String? = null) : super(context, attrs, defStyleAttr) {
        initView(deeplink)
    }

    fun getMWebView () = mWebView

    /**
     * Loads the deeplink in the webview
     */
    fun loadDeeplink(deeplink: String?) {
        if (deeplink == null) return
        val uri = Uri.parse(deeplink)
        loadDeeplinkQuery(uri)
        this@EmbeddedWebView.deeplink = deeplink
        webSupport?.updateWebSupportData(
            WebSupportHandler.WebSupportData(
                mScreenKey,
                wroute,
                wid
            )
        )
        fetchRouteTable()
    }

    private fun fetchRouteTable() {
        showLoading()
        WebRoutingManager.fetchRoutes({
            val rt = WebRoutingManager.webRoutes
            var started = false
            if(mScreenKey.isValidString()) {
                rt[mScreenKey]?.let {
                    if(it.isActive && it.url.isValidString()) {
                        val builder = Uri.parse(it.url).buildUpon()
                        if (it.isExternalLink && it.isRedirectExternal && context is Activity) {
                            CommonUtils.addMap2UriBuilder(
                                builder,
                                CommonUtils.getDynamicWebDataExternal()
                            )
                            val url = builder.build()
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                            (context as Activity).let { activity ->
                                activity.startActivity(browserIntent)
                                activity.finish()
                            }
                            return@let
                        }
                        val dynamicData = if(it.isExternalLink) CommonUtils.getDynamicWebDataExternal() else CommonUtils.getDynamicWebData()
                        CommonUtils.addMap2UriBuilder(builder, dynamicData)
                        CommonUtils.addMap2UriBuilder(builder, mDeeplinkQueryMap)
                        mUrlToLoad = builder.build().toString()
                        loadUrl(mUrlToLoad)
                        started = true
                    }
                }
            }
            if (!started) Handler(Looper.getMainLooper()).post { hideLoading() }
        }, {
            Handler(Looper.getMainLooper()).post { hideLoading() }
            (Exception("Failed to get routing json.")).logOnFirebase()
        })
    }

    /**
     * Initialize the view components/operations
     */
    private fun initView(deeplink: String?) {
        this.deeplink = deeplink
        var height = DefaultHeight
        val density = context.resources.displayMetrics.density
        if (deeplink.isValidString()) {
            try {
                val uri = Uri.parse(deeplink)
                loadDeeplinkQuery(uri)
                val h = uri.getQueryParameter("height")
                if (h != null) {
                    height = h.toInt()
                }
            } catch (ignored: Exception) {
            }
        }
        mHeight = (height * density).toInt()
        val wrapper = BpWebViewWrapper(context)
        var params = layoutParams
        if (params != null) {
            params.width = LayoutParams.MATCH_PARENT
            params.height = mHeight
        } else {
            params = ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeight)
        }
        wrapper.layoutParams = params
        wrapper.setPadding(0, 0, 0, 0)
        addView(wrapper)
        wrapper.getWebView()?.let {
            mWebView = it
            initWebView(it)
            fetchRouteTable()
        }
        afterInit()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(web: WebView) {
        if (context !is FragmentActivity) return
        val bpWebChromeClient = BPWebChromeClient((context as Activity))
        if (CommonUtils.shouldDisableAutoFill()) {
            web.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
        val webSettings = web.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSupport = WebSupportHandler(context as FragmentActivity, web, bpWebChromeClient, null, null).apply {
            updateWebSupportData(
                WebSupportHandler.WebSupportData(
                    mScreenKey,
                    wroute,
                    wid
                )
            )
        }
        web.addJavascriptInterface(WebSupportJSInterface(webSupport!!),JavaScriptObj)
        web.webChromeClient = bpWebChromeClient
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mIsUrlLoadFailed = false
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (mIsUrlLoadFailed) {
                    showLoading()
                } else {
                    Handler(Looper.getMainLooper()).post { hideLoading() }
                    injectJavaScriptFunction()
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)

                if((request.url != null && mUrlToLoad == request.url.toString())) {
                    mIsUrlLoadFailed = true
                } else if(error.errorCode == ERROR_HOST_LOOKUP) {
                    mIsUrlLoadFailed = true
                }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if((mUrlToLoad == failingUrl) || errorCode == ERROR_HOST_LOOKUP) {
                    mIsUrlLoadFailed = true
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.isForMainFrame) webSupport?.exposeBridgeFor(request.url.toString(), JavaScriptObj)
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    private fun loadDeeplinkQuery(uri: Uri) {
        mDeeplinkQueryMap.clear()
        uri.queryParameterNames.forEach { queryParameterName ->
            if(queryParameterName == DynamicHtmlKey.KEY) {
                mScreenKey = uri.getQueryParameter(DynamicHtmlKey.KEY)
                return@forEach
            }
            if(queryParameterName == DynamicHtmlKey.WROUTE) {
                wroute = uri.getQueryParameter(DynamicHtmlKey.WROUTE)
                return@forEach
            }
            if(queryParameterName == DynamicHtmlKey.WID) {
                wid = uri.getQueryParameter(DynamicHtmlKey.WID)
                return@forEach
            }
            if(queryParameterName != "height") {
                uri.getQueryParameter(queryParameterName)?.let {
                    mDeeplinkQueryMap[queryParameterName] = it
                }
            }
        }
    }

    open fun afterInit() {
        //Override this method
    }

    override fun showError(message: String?, code: Int) {
        if(context is BaseActivity) {
            (context as? BaseActivity)?.showError(message, code)
        }
    }

    override fun showLoading(message: String?) {
        if(context is BaseActivity) {
            (context as? BaseActivity)?.showLoading(message)
        }
    }

    override fun hideLoading() {
        if(context is BaseActivity) {
            (context as? BaseActivity)?.hideLoading()
        }
    }

    fun setHyperSdkCredentials (hyperSdkView: FrameLayout){
        webSupport!!.setHyperSdkCredentials(hyperSdkView)
    }

    /**
     * Injects nativeSupport Js method into the webpage
     */
    open fun injectJavaScriptFunction() {
        val web = mWebView ?: return
        web.loadUrl("javascript: window.androidObj.nativeSupport = function(message) { javascript_obj.nativeSupport(message) }")
    }

    fun loadUrl(url: String?) {
        if (url == null) return
        mWebView?.settings?.javaScriptEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        MobileAds.registerWebView(mWebView!!)
        webSupport?.exposeBridgeFor(url, JavaScriptObj)
        mWebView?.loadUrl(url)
    }
}
