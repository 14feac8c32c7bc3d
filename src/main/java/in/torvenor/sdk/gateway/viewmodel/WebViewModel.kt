package `in`.torvenor.sdk.gateway.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import `in`.torvenor.sdk.gateway.R
import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.model.JSInterface
import `in`.torvenor.sdk.gateway.ui.WebViewCallback
import java.io.File

/**
 * The state of the gateway's web page, kept across the fragment's recreation: the url, loading
 * and connectivity state, the scripts' interfaces, and the clients that report the page's events
 * to [webViewCallback].
 */
class WebViewModel : ViewModel() {
    val url = ObservableField<String>()
    val loading = ObservableBoolean()
    val loadingMessage = ObservableField<String>()
    val internet = ObservableBoolean(true)
    val progress = ObservableInt()
    val jsInterfaces = ArrayList<JSInterface>()
    var webViewCallback: WebViewCallback? = null
    var timedOut = false
    var retry = 0
    var cancelMessage = R.string.user_cancel
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var fileChooserParams: WebChromeClient.FileChooserParams? = null
    var downloadedFile: File? = null

    /** The error screen's heading and icon by WebView error code. */
    val errorHeadingTextMap: Map<Int, String> = (-16..-1).associateWith {
        if (it == -8) "Connection timed out" else if (it == -2) "No internet connection" else "Unable to load the page"
    }
    val errorIconMap: Map<Int, Int> = (-16..-1).associateWith { R.drawable.ic_page_load_error }

    val webViewClient = ObservableField<WebViewClient>(object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            webViewCallback?.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            loading.set(false)
            webViewCallback?.onPageFinished(url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            webViewCallback?.onReceivedError(error?.errorCode ?: 0, error?.description?.toString(), request?.url?.toString())
        }

        override fun onSafeBrowsingHit(view: WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?) {
            webViewCallback?.onSafeBrowsingHit(request, threatType, callback)
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            webViewCallback?.onRenderProcessGone(view, detail)
            return true
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            webViewCallback?.shouldInterceptRequest(request, null)
            return null
        }
    })

    val webChromeClient = ObservableField<WebChromeClient>(object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            progress.set(newProgress)
        }

        override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            webViewCallback?.onShowFileChooser(filePathCallback, fileChooserParams)
            return true
        }

        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            webViewCallback?.onCreateWindow(view?.hitTestResult?.extra?.let { Uri.parse(it) }, resultMsg)
            return true
        }

        override fun onCloseWindow(window: WebView?) {
            webViewCallback?.onCloseWindow()
        }

        override fun onRequestFocus(view: WebView?) {
            webViewCallback?.onRequestFocus(view)
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            webViewCallback?.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            webViewCallback?.onJsAlert()
            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean =
            webViewCallback?.onJsConfirm(view, url, message, result) ?: false
    })

    /**
     * The gateway's sign-in page for the document and customer the screen was started with:
     * the production host, else the sandbox host.
     */
    fun getUrl(torvenorViewModel: TorvenorViewModel, context: Context): String {
        val host = if (torvenorViewModel.config.environment == TorvenorEnvironment.PRODUCTION)
            "https://app.gateway.example" else "https://ext.gateway.example"
        val builder = Uri.parse("$host/gateway/login").buildUpon()
            .appendQueryParameter("document_id", torvenorViewModel.documentId)
            .appendQueryParameter("identifier", torvenorViewModel.identifier)
            .appendQueryParameter("package", context.packageName)
        torvenorViewModel.tokenId?.let { builder.appendQueryParameter("token_id", it) }
        torvenorViewModel.mode?.let { builder.appendQueryParameter("mode", it) }
        torvenorViewModel.config.serviceMode?.let { builder.appendQueryParameter("service_mode", it.name) }
        torvenorViewModel.additionalData.forEach { builder.appendQueryParameter(it.key, it.value) }
        return builder.build().toString()
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory { initializer { WebViewModel() } }
    }
}
