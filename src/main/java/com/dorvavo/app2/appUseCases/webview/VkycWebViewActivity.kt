/*
 * Runs a web-based verification flow in a WebView and reports the outcome to the activity that
 * started it. The caller passes the start URL, a redirect domain and a JSON list of permissions as
 * extras. fetchData checks them in that order, and only then does setupUpWebView clear stored web
 * data and load the URL. The chrome client grants browser permissions only to the start URL's
 * scheme and host. The view client ends with RESULT_OK once a navigation reaches the redirect
 * domain; every other exit returns RESULT_CANCELED with a message.
 */
package com.dorvavo.app2.appUseCases.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dorvavo.app2.databinding.ActivityVkycWebviewBinding
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.reflect.TypeToken

import androidx.appcompat.app.AppCompatActivity

class VkycWebViewActivity: AppCompatActivity() {

    /**
     * Set in onCreate and nulled in onDestroy, so the binding getter throws if read outside that
     * window.
     */
    private var mBinder: ActivityVkycWebviewBinding? = null

    private val binding
        get() = mBinder!!

    /**
     * Set by fetchData and read by isVkycOrigin; until it is set, every permission prompt is
     * refused.
     */
    private var hypervergeUrl: String? = null
    private var redirectUrlDomain: String ?= null
    private var permissions  : List<String> ? = null

    companion object{
        /**
         * Extra keys the caller must use; VKYC_PERMISSIONS holds a JSON array of strings, and
         * VKYC_ERROR_MESSAGE is the key of the result's failure text.
         */
        const val VKYC_URL = "URL"
        const val VKYC_REDIRECT_DOMAIN = "REDIRECT_URL_DOMAIN"
        const val VKYC_PERMISSIONS = "PERMISSIONS"
        const val VKYC_ERROR_MESSAGE = "vkyc_error_message"
        private const val TAG = "VkycWebViewActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinder = ActivityVkycWebviewBinding.inflate(layoutInflater)
        val  view = binding.root
        setContentView(view)
        val extras = intent.extras
        // With no extras there is nothing to load, so the activity is cancelled at once; the
        // return keeps fetchData from running on a finishing activity.
        if (extras == null) {
            finishWithFailure("No extras found")
            return
        }
        fetchData(extras)
    }

    private val vkYcWebChromeClient = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback
        ) {
            // A null origin parses to null and is refused; the same flag is passed as the retain
            // argument, so the decision is also remembered for that origin.
            val allowed = isVkycOrigin(origin?.let { Uri.parse(it) })
            callback.invoke(origin, allowed, allowed);

        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            permissions = request?.getResources()?.toList()
            request?.let {
                // All or nothing: when the origin matches, every requested resource (for example
                // both camera and microphone) is granted, otherwise the whole request is denied.
                if (isVkycOrigin(it.origin)) {
                    it.grant(it.getResources())
                } else {
                    it.deny()
                }
            }

        }

    }

    /**
     * Only scheme and host are compared, both ignoring case, so a different port or path still
     * matches but http against https does not.
     */
    private fun isVkycOrigin(origin: Uri?): Boolean {
        val expected = hypervergeUrl?.let { Uri.parse(it) } ?: return false
        // A start URL that parses without a host matches no origin at all.
        if (origin == null || expected.host.isNullOrEmpty()) return false
        return origin.scheme.equals(expected.scheme, ignoreCase = true) &&
            origin.host.equals(expected.host, ignoreCase = true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private val vKycWebViewClient : WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request gives the text "null", which has no host, so the host check below
            // fails.
            val url = request?.url.toString()
            // Reaching the redirect domain means the flow has completed
            redirectUrlDomain?.let {
                // The URL's host must be the redirect domain (given bare or as an origin) or one of
                // its subdomains. The navigation itself is still left to the super call.
                val host = Uri.parse(url).host ?: ""
                // A bare domain such as "x.y" parses with no host, so the text itself is used; it
                // then matches host "x.y" and "a.x.y" but not "ax.y", because the suffix check
                // needs the leading dot.
                val domain = Uri.parse(it).host ?: it
                if (host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)) {
                    finishWithSuccess()
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            DorvaVoApplication.gson.toJson(error)
        }
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            DorvaVoApplication.gson.toJson(errorCode)
        }
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

        }
    }

    /**
     * Settings and clients are applied first, then cache, web storage and cookies are wiped, and
     * loadUrl comes last so the page starts without stored data; the !! relies on fetchData having
     * checked the URL.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupUpWebView(){
        try{
            binding.vkycWebview.apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    databaseEnabled = true
                    setGeolocationEnabled(true)
                    mediaPlaybackRequiresUserGesture = false
                    userAgentString = "Mozilla/5.0 (Android 7.0; Mobile; rv:41.0) Gecko/41.0 Firefox/41.0"
                    allowContentAccess = true
                    allowFileAccess = true
                }
            }.apply {
                webChromeClient = vkYcWebChromeClient
                webViewClient = vKycWebViewClient
                setLayerType(View.LAYER_TYPE_NONE, null)
                clearCache(true)
                val cookieManager = CookieManager.getInstance()
                WebStorage.getInstance().deleteAllData()
                cookieManager.removeAllCookies(null)
                cookieManager.flush()
                // Third-party cookies are accepted for this WebView only.
                cookieManager.setAcceptThirdPartyCookies(this@apply, true)
                loadUrl(hypervergeUrl!!)
            }
        }catch (e: Exception){
            logOnFirebase(e)
            e.message
        }
    }
         /**
          * The first missing or empty value stops the flow with a message naming it, so
          * setupUpWebView runs only when all three are present.
          */
         private fun fetchData(extras: Bundle){
        try {
            // The "" default makes a missing key and an empty value fail the same check.
            hypervergeUrl = extras.getString(VKYC_URL, "")
            if(hypervergeUrl.isNullOrEmpty()){
                finishWithFailure("url is empty")
                return
            }

            redirectUrlDomain = extras.getString(VKYC_REDIRECT_DOMAIN, "")
            if(redirectUrlDomain.isNullOrEmpty()){
                finishWithFailure("redirectUrlDomain is empty")
                return
            }

            val permissionsString = extras.getString(VKYC_PERMISSIONS, "")
            if(permissionsString.isNullOrEmpty()){
                finishWithFailure("permissionsString is empty")
                return
            }

            // Malformed JSON throws into the catch below; the JSON text "null" or "[]" yields null
            // or empty and fails the check after it.
            val permissions = permissionsString?.let {
                DorvaVoApplication.gson.fromJson<List<String>>(
                    permissionsString,
                    object : TypeToken<List<String>>() {}.type
                )
            }

            permissions.toString()

            if(permissions.isNullOrEmpty()){
                finishWithFailure("permissions is empty")
                return
            }

            setupUpWebView()

        }catch (e: Exception){
            logOnFirebase(e)
            e.message
            // The class name is used when the exception has no message, so the result always
            // carries some text.
            finishWithFailure(e.message ?: e::class.java.simpleName)
        }
    }

    /**
     * Only failures carry data; finishWithSuccess sets RESULT_OK with no intent.
     */
    private fun finishWithFailure(message : String) {
        val intent = Intent()
        intent.putExtra(VKYC_ERROR_MESSAGE, message)
        setResult(Activity.RESULT_CANCELED, intent)
        this.finish()
    }

    private fun finishWithSuccess(){
        setResult(Activity.RESULT_OK)
        this.finish()
    }

    /**
     * Back never navigates within the page; it always ends the flow as cancelled with "Back
     * pressed".
     */
    override fun onBackPressed() {
        finishWithFailure("Back pressed")
    }

    override fun onDestroy() {
        mBinder = null
        super.onDestroy()
    }

}
