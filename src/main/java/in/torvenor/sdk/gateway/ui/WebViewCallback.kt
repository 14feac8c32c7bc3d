/*
 * Declares the events a host receives from a WebView, such as page start and finish, downloads,
 * errors, windows, safe-browsing hits, renderer loss, file choosers, geolocation prompts,
 * intercepted requests and JavaScript dialogs. @Keep stops code shrinking from removing or
 * renaming the interface.
 */
package `in`.torvenor.sdk.gateway.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.annotation.Keep

import java.io.File

@Keep
interface WebViewCallback {
    fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?)
    fun onPageFinished(url: String?)
    /**
     * The file is the only non-null object parameter in the interface, so callers must always
     * supply one.
     */
    fun onFileDownload(file: File, contentDisposition: String?)
    fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?)
    fun onRequestFocus(view: WebView?)
    fun onCloseWindow()
    fun onSafeBrowsingHit(
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    )

    fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?)
    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    )

    fun onCreateWindow(request: Uri?, resultMsg: Message?)
    fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    )

    /**
     * This returns Unit, so implementers can observe the request and response but cannot replace
     * the response through this method.
     */
    fun shouldInterceptRequest(request: WebResourceRequest?, response: WebResourceResponse?)
    fun onJsAlert()
    /**
     * This is the only member that returns a value, so every implementer must produce a Boolean.
     */
    fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean
    fun onJsPrompt()
}
